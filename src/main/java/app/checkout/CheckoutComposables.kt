/*
 * Renders one checkout cart entry by mixing Compose text with classic Android views hosted in
 * AndroidView. ProductCard stacks the header block (layoutSecondaryDetails, then ProductHeader)
 * above the price block (layoutProductDetails, then ProductPriceSection), then emits a divider.
 * Each leaf picks between single-item and combo display by checking whether itemId is blank, and
 * reads either the item fields or the combo fields. Missing price parts fall back to zero.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.cart.model.CSBrowseModel
import app.cart.model.CSTotalModel
import app.cart.model.CSUnitModel
import app.cart.model.CsComboModel
import app.cart.model.CsDiscountModel
import app.cart.model.ItemsModel
import app.cart.model.PackageModel
import app.cart.model.PriceModel
import ui.model.CartListModel
import com.priratra.beesforce.R
import extensions.fontFamilyId as setFontFamily
import galvanix.ComboTotal
import app.galvanix.ItemPriceView
import galvanix.ItemTotal
import app.galvanix.GalvaNixHeaderView
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography

// Simplified view models for demo purposes
private val sample =
    run {
        val browse = CSBrowseModel(30.0f)
        val discount = CsDiscountModel(0.0f)
        // The eighth argument is derived from the same browse and discount objects that go into
        // the package, 30.0 × 1 − 0.0 = 30.0, so the precomputed total agrees with the package
        // values.
        ItemsModel(
            "1234",
            "System development Kit",
            "1x1 Unit \u2219 998ml Bottle",
            "000725",
            1,
            0.0f,
            30.0f,
            browse.value * 1 - discount.value,
            40,
            PackageModel(browse, discount),
            emptyList(),
        )
    }

/**
 * Combo sample whose price holds browse 32, unit 50 and total 30; ProductPrice reads unit and
 * browse, while ProductTotal reads only total.
 */
private val sample1 =
    CsComboModel(
        "123",
        "android",
        "User interface",
        "Jetpack compose free",
        1,
        PriceModel(
            CSBrowseModel(32.0f),
            CSUnitModel(50.0f),
            CSTotalModel(30.0f),
        ),
    )

@Composable
fun layoutProductDetails(product: CartListModel) {
    // End alignment pushes narrower children to the trailing edge, though the Row below fills the
    // full width anyway.
    Column(
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // ProductPriceSection emits its price column and its total as two siblings in this
            // Row, so SpaceBetween puts price and quantity at the start and the total at the end.
            ProductPriceSection(product)
        }
    }
}

@Composable
fun layoutSecondaryDetails(product: CartListModel) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = LocalAppDimens.current.itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The end padding keeps header content from running into whatever sits to its right.
        Column(
            modifier = Modifier.padding(end = LocalAppDimens.current.itemSpacing),
        ) {
            ProductHeader(product)
        }
    }
}

/**
 * The default modifier reads theme locals, so a caller that passes its own modifier drops the card
 * background and padding entirely.
 */
@Composable
fun ProductCard(
    product: CartListModel,
    modifier: Modifier =
        Modifier
            .background(color = LocalAppColors.current.cardBackground)
            .padding(
                horizontal = LocalAppDimens.current.cardHorizontalPadding,
                vertical = LocalAppDimens.current.cardVerticalPadding,
            ),
) {
    Column(
        modifier = modifier,
    ) {
        layoutSecondaryDetails(product)
        layoutProductDetails(product)
    }

    // The divider is a sibling of the padded Column, so it is not inset by the card padding, and
    // its position depends on the caller's layout.
    Divider(
        color = LocalAppColors.current.divider,
        thickness = LocalAppDimens.current.dividerThickness,
    )
}

@Composable
fun ProductPriceSection(product: CartListModel) {
    Column {
        Row {
            ProductPrice(product)
            ProductQuantity(product)
        }
    }
    ProductTotal(product)
}

@Composable
fun ProductHeader(product: CartListModel) {
    // Dp.value gives the raw number of dp as a Float, which is what the header view takes.
    val size = LocalAppDimens.current.productImageSize.value

    // The view is made again whenever the shown product data changes, as there is no update block.
    key(
        product.itemId, product.itemName, product.itemSku, product.itemDescription,
        product.comboTitle, product.comboDescription, size,
    ) {
        // With only a factory, the view is built once per key set and never rebound.
        AndroidView(
            factory = { context ->
                // A non-blank item id marks a single item; otherwise the entry is a combo
                if (product.itemId.isNotBlank()) {
                    GalvaNixHeaderView.createWithDescription(
                        context,
                        product.itemName,
                        product.itemSku,
                        "",
                        product.itemDescription,
                        size,
                    )
                } else {
                    GalvaNixHeaderView.create(context, product.comboTitle, product.comboDescription, size)
                }
            },
        )
    }
}

@Composable
fun ProductPrice(product: CartListModel) {
    // Unlike the header, this view is created once and rebound through update.
    AndroidView(
        factory = { context -> ItemPriceView(context) },
        update = { priceView ->
            if (product.itemId.isNotBlank()) {
                val itemPackage = product.itemPackage
                val browse = itemPackage?.browse?.value ?: 0f
                val discount = itemPackage?.discount?.value ?: 0f
                // Arguments go in the order discount, browse, total; a null package yields 0 for
                // both discount and browse.
                priceView.bindPricing(discount, browse, product.itemTotal)
            } else {
                val price = product.comboPrice
                val unit = price?.unit?.value ?: 0f
                val browse = price?.browse?.value ?: 0f
                // The original-price text is switched to the bold font before the combo prices are
                // bound, and the Float prices are widened to Double for bindDiscount.
                priceView.binding.originalPrice.setFontFamily(R.font.barlow_bold)
                priceView.bindDiscount(browse.toDouble(), unit.toDouble())
            }
            priceView
        },
        modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_4)),
    )
}

@Composable
fun ProductQuantity(product: CartListModel) {
    // Both formatted strings are resolved on every composition, and one is chosen afterwards.
    val itemQuantity = stringResource(R.string.order_taking_checkout_quantity, product.itemQuantity)
    val comboQuantity = stringResource(R.string.order_taking_checkout_quantity, product.comboQuantity)
    val text =
        if (product.itemId.isNotBlank()) {
            itemQuantity
        } else {
            comboQuantity
        }

    Text(
        text = text,
        color = LocalAppColors.current.quantityText,
        lineHeight = LocalAppDimens.current.quantityLineHeight,
        style = LocalAppTypography.current.quantity,
    )
}

@Composable
fun ProductTotal(product: CartListModel) {
    // The same blank-id check as the other parts; a combo with no price or no total shows 0.
    if (product.itemId.isNotBlank()) {
        ItemTotal(product.itemTotal)
    } else {
        ComboTotal(product.comboPrice?.total?.value ?: 0f)
    }
}
