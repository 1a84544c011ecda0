/*
 * Draws an expandable combo card in Compose: a tappable header whose arrow rotates, the combo's
 * item list, and a price view beside a tap-to-increment counter, then a divider. ComboCard owns
 * the single expansion state. ExpandToggleAction flips that state from the header click, the arrow
 * angle animates from it, and ItemList shows or hides its rows from it. The counter keeps its
 * count inside a platform TextView and reports each change, and whether the daily limit refused a
 * tap, through two callbacks.
 */
package combo

import android.content.Context
import android.widget.TextView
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
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.priratra.beesforce.R
import app.cart.model.ComboFreeGoodModel
import app.cart.model.ComboItemModel
import app.cart.model.ComboLimitItemModel
import app.cart.model.ComboLimitModel
import app.cart.model.OrderItem
import app.cart.model.ComboPriceModel as OriginalPrice
import app.galvanix.GalvaNixHeaderView
import app.theme.ColorTokensLocal.LocalColorTokens
import theme.LocalSpacing as LocalSpacingTokens

// Sample combo data.
private val sampleComboModel = OrderItem(
    "string",
    "ZWxIMUlzUGpRaHVKMkNrTmpyTHQzUT09O0RHLTU5MDQwODcwNDE=",
    "DG-5904087041",
    "DG-5904087041 type D",
    "This is a Data Generator generated D combo",
    "FIXED_COMBO_DISCOUNT",
    "2023-03-30T00:00:00.000Z",
    "2023-04-07T00:00:00.000Z",
    OriginalPrice(34.59, 28.36),
    ComboLimitModel(ComboLimitItemModel(0, 359), ComboLimitItemModel(0, 359)),
    listOf(
        ComboItemModel(
            "ZWxIMUlzUGpRaHVKMkNrTmpyTHQzUT09OzAwMDI1NDY=",
            "0002546",
            "Cerveja Original Retornável 600ml Caixa c/ 24 un",
            "Cerveja Original Retornável 600ml Caixa c/ 24 un",
            1,
            "1x24 Unidades",
            "600ML Garrafa",
            true,
            5
        ),
        ComboItemModel(
            "ZWxIMUlzUGpRaHVKMkNrTmpyTHQzUT09OzAwMDI1NDY=",
            "0002546",
            "Cerveja Original Retornável 600ml Caixa c/ 24 un",
            "Cerveja Original Retornável 600ml Caixa c/ 24 un",
            1,
            "1x24 Unidades",
            "600ML Garrafa",
            true,
            4
        )
    ),
    listOf(
        ComboFreeGoodModel(
            "0002546",
            "Cerveja Original Retornável 600ml Caixa c/ 24 un",
            "600ML Garrafa",
            "1x24 Unidades",
            true,
            2,
            6
        )
    )
)

/**
 * The default modifier reads the color and spacing tokens, so a caller passing its own modifier
 * loses both the background and the padding. Only the daily limit is passed on to the counter.
 */
@Composable
fun ComboCard(
    counterChangeCallback: (Int) -> Unit,
    maxQuantityReached: (Boolean) -> Unit,
    comboModel: OrderItem,
    modifier: Modifier = Modifier
        .background(color = LocalColorTokens.current.colorNeutral01)
        .padding(
            horizontal = LocalSpacingTokens.current.paddingHorizontal,
            vertical = LocalSpacingTokens.current.paddingVertical
        )
) {
    // Starts collapsed; the remembered state lives in this composition, so it resets to collapsed
    // if the card leaves and re-enters composition.
    val isExpanded = remember { mutableStateOf(false) }
    // Expanded targets 180 degrees, which flips the arrow; collapsed targets 0. The value animates
    // between the two, so the header also receives in-between angles.
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f
    )

    // Remembering keyed on the state object keeps the same ExpandToggleAction across
    // recompositions, so the header is handed a stable click callback.
    val header: @Composable () -> Unit = {
        ExpandableComboSection(
            comboModel.title,
            comboModel.vendorComboId,
            rotationState,
            remember(isExpanded) { ExpandToggleAction(isExpanded) }
        )
    }
    val itemList: @Composable () -> Unit = {
        ItemList(isExpanded.value, comboModel.items, ComboItemContentHolder.comboItemContent)
    }
    // A null limit or a null daily entry gives the counter no cap.
    val counter: @Composable () -> Unit = {
        QuantityCounter(
            counterChangeCallback,
            maxQuantityReached,
            comboModel.price,
            comboModel.initialCount,
            comboModel.limit?.daily
        )
    }

    Column {
        Column(modifier = modifier) {
            header()
            itemList()
            counter()
        }
        // The divider sits outside the inner column, so the card's background and padding do not
        // apply to it.
        Divider(
            thickness = LocalSpacingTokens.current.dividerThickness,
            color = LocalColorTokens.current.colorDivider
        )
    }
}

@Composable
fun ContextActionButton(
    title: String,
    subtitle: String,
) {
    // AndroidView runs its factory once per node, so keying on title and subtitle forces a fresh
    // header view whenever either text changes; the last create argument is always null here.
    key(title, subtitle) { AndroidView(
        factory = remember(title, subtitle) {
            { context: Context ->
                GalvaNixHeaderView.create(
                    context = context,
                    title, subtitle,
                    null
                )
            }
        }
    ) }
}

@Composable
fun ItemList(
    isExpanded: Boolean,
    items: List<ComboItemModel>,
    content: @Composable (ComboItemModel) -> Unit
) {
    // Entry combines slide, expand and fade, and exit uses the reverse of each, so the rows
    // collapse vertically rather than vanish at once.
    AnimatedVisibility(
        visible = isExpanded,
        enter = slideInVertically() + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        Column {
            // Rows are emitted in list order with no key, so any per-row state follows position,
            // not identity.
            items.forEach {
                content(it)
            }
        }
    }
}

@Composable
fun QuantityCounter(
    onCounterChange: (Int) -> Unit,
    onMaxQuantityReached: (Boolean) -> Unit,
    displayedPrices: OriginalPrice?,
    initialCount: Int? = 0,
    limit: ComboLimitItemModel?
) {
    // Remaining allowance is total minus consumed, with missing fields counted as 0. For example,
    // total 359 and consumed 0 gives 359, while total 5 and consumed 7 gives -2, which refuses
    // every tap. A null limit leaves it null, meaning no cap.
    val maxSelectable = limit?.let { limitItem ->
        val total = limitItem.total ?: 0
        val consumed = limitItem.consumed ?: 0
        total - consumed
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The price view is rebuilt only when displayedPrices changes by equality.
        key(displayedPrices) { AndroidView(factory = remember(displayedPrices) { OriginalPriceViewFactory(displayedPrices) }) }
        // AndroidView runs its factory once per node: each key makes a new view when its inputs change.
        key(initialCount, maxSelectable, onCounterChange, onMaxQuantityReached) { AndroidView(
            factory = remember(initialCount, maxSelectable, onCounterChange, onMaxQuantityReached) {
                { context: Context ->
                    TextView(context).apply {
                        // The count lives in the view's click closure, not in Compose state, so it
                        // restarts from initialCount whenever the key changes and a new view is
                        // made.
                        var count = initialCount ?: 0
                        text = count.toString()
                        setOnClickListener {
                            // Example with maxSelectable 3: at count 3 the tap is refused and
                            // reports true; at count 2 the count becomes 3, is reported, and then
                            // false is sent.
                            if (maxSelectable != null && count >= maxSelectable) {
                                onMaxQuantityReached(true)
                            } else {
                                count++
                                text = count.toString()
                                // The new count is reported before the limit flag is cleared.
                                onCounterChange(count)
                                onMaxQuantityReached(false)
                            }
                        }
                    }
                }
            }
        ) }
    }
}

@Composable
fun ExpandableComboSection(
    title: String,
    subtitle: String,
    rotationState: Float,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = LocalSpacingTokens.current.contentSpacing)
            .clickable(onClick = remember(onClick) { { onClick() } }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text all remaining width, so the arrow keeps its size at the right
        // edge.
        Column(
            modifier = Modifier
                .padding(end = LocalSpacingTokens.current.contentSpacing)
                .weight(1f)
        ) {
            ContextActionButton(title, subtitle)
        }
        // The test tag lets UI tests locate the arrow.
        Image(
            painter = painterResource(R.drawable.order_taking_arrow_down_orange_icon),
            contentDescription = "",
            modifier = Modifier.rotate(rotationState).testTag("ArrowTestTag")
        )
    }
}
