/*
 * Renders one cart item as a card. ItemCard stacks the item details, a counter row and a
 * full-width divider. ItemDetails shows a collapsible promotion header with a range table when the
 * item's first promotion has ranges, and a plain header otherwise. The count flows from the
 * view-based ProductCounterComponent through ItemCounterCard, which keeps a local copy so
 * ItemCountView can rebind the price view, and then passes it to the caller. Availability sets the
 * counter's maximum and enabled state and decides whether the out-of-stock text appears.
 */
package combo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import theme.AppTheme
import theme.currentColors
import theme.currentDimens
import theme.currentTypography
import app.cart.model.FreeGoodAvailabilityModel
import app.cart.model.FreeGoodItemModel
import app.cart.model.FreeGoodModel
import app.cart.model.ItemModel
import app.cart.model.ItemPackage
import app.cart.model.ContainerModel as Container
import app.cart.model.ItemPriceModel
import app.cart.model.PromotionModel
import app.cart.model.PromotionRangeModel
import app.galvanix.GalvaNixHeaderView
import app.galvanix.ProductCounterComponent
import app.theme.ColorTokensLocal.LocalColorTokens
import theme.LocalSpacing
import app.theme.TypographyDefaults.LocalTypography
import com.priratra.beesforce.R

private val sampleItemModel =
    ItemModel(
        "001",
        "001",
        "001",
        "000578",
        "Sample Beer Can 269ml Box w/8 un",
        "Uma bebida para beber",
        30,
        ItemPackage("Item Package", "1x8 Units"),
        Container("Can", "269ml Can", false),
        ItemPriceModel(36.0, 2.72),
        emptyList(),
    )

/**
 * Its single promotion carries two PromotionModel ranges, so for an item whose promotions start
 * with this list, promotionRanges returns two entries and ItemDetails picks PromotionSection.
 */
private val discountPromotions =
    listOf(
        PromotionModel(
            "DG-85948943",
            "FREE_GOOD Promotion: DG-85948943",
            "DISCOUNT",
            24.0,
            3.0,
            listOf(
                PromotionRangeModel(
                    2,
                    10,
                    33.33,
                    16.0,
                    2.0,
                ),
                PromotionRangeModel(
                    12,
                    20,
                    66.66,
                    8.0,
                    1.0,
                ),
            ),
            emptyList(),
        ),
    )

/**
 * Its ranges list is empty, so for an item whose promotions start with this list, promotionRanges
 * returns an empty list and ItemDetails falls back to the plain ItemHeader.
 */
private val freeGoodPromotions =
    listOf(
        PromotionModel(
            "DG-85948943",
            "FREE_GOOD Promotion: DG-85948943",
            "FREE_GOOD",
            24.0,
            3.0,
            emptyList(),
            listOf(
                FreeGoodModel(
                    listOf(
                        FreeGoodItemModel(
                            "ZWxIMUlzUGpRaHVKMkNrTmpyTHQzUT09OzAwMDE0MTA=",
                            "0001410",
                            "SAMPLE BEER LATA 350ML SH C/12 NPAL SAMPLE",
                            "",
                            "355ML LONG-NECK",
                            "1x24 Unidades",
                            false,
                            1,
                            FreeGoodAvailabilityModel(
                                "INVENTORY",
                                12106,
                            ),
                        ),
                    ),
                    0,
                    5,
                    3,
                ),
            ),
        ),
    )

@Composable
fun ItemCounter(
    initialCount: Int? = 0,
    availability: Int?,
    onCounterChanged: (Int) -> Unit,
    onMaxQuantityReached: (Boolean) -> Unit,
) {
    // A null availability counts as 0, which leaves the counter disabled.
    val max = availability ?: 0
    val active = max > 0
    // All settings are applied in factory, which runs only when the view is created; with no
    // update block, later changes to these parameters don't reach an existing counter.
    AndroidView(
        modifier = Modifier.padding(top = LocalSpacing.current.small),
        factory = { context ->
            ProductCounterComponent(context).apply {
                onCountChanged = onCounterChanged
                onMaxReached = onMaxQuantityReached
                // maxCount is only assigned for a positive availability; otherwise the component
                // keeps whatever maximum it starts with.
                if (active) maxCount = max
                // A null initialCount leaves the component's own starting count in place.
                if (initialCount != null) count = initialCount
                isEnabled = active
            }
        },
    )
}

@Composable
fun PromotionSection(
    itemModel: ItemModel,
) {
    val inspectionMode = LocalInspectionMode.current
    // Previews start expanded
    var isExpanded by remember { mutableStateOf(inspectionMode) }
    // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, animated between
    // the two.
    val arrowRotation by animateFloatAsState(if (isExpanded) 180f else 0f)
    PromotionHeader(
        itemModel = itemModel,
        arrowRotation = arrowRotation,
        onClick = { isExpanded = !isExpanded },
    )
    // A missing container becomes an empty name rather than null.
    val containerName = itemModel.container?.name.orEmpty()
    AnimatedVisibility(
        visible = isExpanded,
        enter = slideInVertically() + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
    ) {
        RangeTable(
            ranges = promotionRanges(itemModel),
            containerName = containerName,
            modifier =
                Modifier
                    .padding(bottom = LocalSpacing.current.large)
                    .testTag("PROMOTION_DISCOUNT_TABLE_TAG"),
        )
    }
}

@Composable
fun ItemCounterCard(
    itemModel: ItemModel,
    onCounterChanged: (Int) -> Unit,
    onMaxQuantityReached: (Boolean) -> Unit,
) {
    // The count is seeded once from initialCount; remember has no key, so a new itemModel doesn't
    // reset it.
    var quantity by remember { mutableStateOf(itemModel.initialCount ?: 0) }

    Row(
        modifier =
            Modifier
                .padding(top = LocalSpacing.current.medium)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ItemCountView(itemModel, quantity)

        ItemCounter(
            initialCount = itemModel.initialCount,
            availability = itemModel.availability,
            onCounterChanged = { newQuantity ->
                quantity = newQuantity
                onCounterChanged(newQuantity)
            },
            onMaxQuantityReached = onMaxQuantityReached,
        )
    }
    // Same as availability being null or not positive: 0 or null shows the text, 5 does not.
    if (itemModel.availability == null || (
            (itemModel.availability ?: 0) <= 0
        )
    ) {
        OutOfStockText()
    }
}

@Composable
fun ItemHeader(
    itemModel: ItemModel,
) {
    // The header is built only in factory, so it reflects the itemModel present when the view was
    // first created.
    AndroidView(
        factory = { ctx ->
            GalvaNixHeaderView.GalvaNixHeaderFactory.createWithDescription(
                ctx,
                itemModel.name,
                itemModel.sku,
                itemModel.container?.description,
                itemModel.itemPackage?.description,
                null,
            )
        },
    )
}

@Composable
fun ItemDetails(
    itemModel: ItemModel,
) {
    // Despite the name, this holds the range list itself; any non-empty list counts as having a
    // promotion.
    val hasPromotion = promotionRanges(itemModel)
    if (hasPromotion.isNotEmpty()) {
        PromotionSection(itemModel)
    } else {
        ItemHeader(itemModel)
    }
}

@Composable
fun PromotionHeader(
    itemModel: ItemModel,
    arrowRotation: Float,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(bottom = LocalSpacing.current.medium)
                .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(end = LocalSpacing.current.medium)
                    .weight(1f, fill = false),
        ) {
            ItemHeader(itemModel)
        }

        Image(
            painter = painterResource(R.drawable.order_taking_arrow_down_orange_icon),
            contentDescription = "",
            modifier =
                Modifier
                    .rotate(arrowRotation)
                    .testTag("PROMOTION_ARROW_IMAGE_TEST_TAG"),
        )
    }
}

@Composable
fun ItemCard(
    itemModel: ItemModel,
    onCounterChanged: (Int) -> Unit,
    onMaxQuantityReached: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is not applied here but to the inner padded column, so background and
    // test tag always cover the full card.
    Column(
        modifier =
            Modifier
                .background(AppTheme.currentColors().background)
                .testTag("ITEM_CARD_TEST_TAG"),
    ) {
        Column(
            modifier =
                modifier.padding(
                    horizontal = AppTheme.currentDimens().horizontalPadding,
                    vertical = AppTheme.currentDimens().verticalPadding,
                ),
        ) {
            ItemDetails(itemModel)
            ItemCounterCard(
                itemModel = itemModel,
                onCounterChanged = onCounterChanged,
                onMaxQuantityReached = onMaxQuantityReached,
            )
        }
        // The divider sits outside the padded column, so it runs the card's full width.
        Divider(
            color = AppTheme.currentColors().divider,
            thickness = AppTheme.currentDimens().dividerThickness,
        )
    }
}

@Composable
fun ItemCountView(
    itemModel: ItemModel,
    selectedCount: Int,
) {
    // update runs again whenever itemModel or selectedCount change, rebinding the shared-factory
    // price view to the current count.
    AndroidView(
        factory = ItemViewFactory,
        update = { view ->
            view.bindItem(itemModel, selectedCount)
        },
    )
}

@Composable
fun OutOfStockText() {
    Text(
        text = stringResource(
            R.string.order_taking_out_of_stock,
        ),
        modifier =
            Modifier
                .padding(top = LocalSpacing.current.large)
                .fillMaxWidth(),
        color = LocalColorTokens.current.outOfStockText,
        textAlign = TextAlign.End,
        style = LocalTypography.current.body,
    )
}

/**
 * Only the first promotion is consulted; no promotions or null ranges give an empty list.
 */
private fun promotionRanges(itemModel: ItemModel) =
    itemModel.promotions
        .firstOrNull()
        ?.ranges
        ?.toList() ?: emptyList()
