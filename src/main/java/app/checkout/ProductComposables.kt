/*
 * Shows a free-goods product as a card, with a header built through Android view interop above a
 * row holding the selected quantity and a localized free-price label. ProductCard stacks
 * ProductItem and FinalPriceRow in a column and then emits a divider. previewFreeGoodsItem is a
 * fixed sample item.
 */
package app.checkout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.cart.model.FreeGoodsItem
import app.galvanix.GalvaNixHeaderView
import com.priratra.beesforce.R
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography

public val previewFreeGoodsItem: FreeGoodsItem = FreeGoodsItem(
    "123",
    "User interface",
    "Free",
    "01224",
    1
)

/**
 * The default modifier reads theme locals, so a caller passing its own modifier replaces both the
 * card background and the padding. The divider sits outside the Column, so it gets neither.
 */
@Composable
public fun ProductCard(
    product: FreeGoodsItem,
    modifier: Modifier = Modifier
        .background(color = LocalAppColors.current.cardBackground, shape = RectangleShape)
        .padding(
            horizontal = LocalAppDimens.current.cardHorizontalPadding,
            vertical = LocalAppDimens.current.cardVerticalPadding
        ),
) {
    Column(modifier = modifier) {
        ProductItem(product = product)
        FinalPriceRow(quantity = product.selectedQuantity)
    }

    // Separator below the card
    Divider(
        thickness = LocalAppDimens.current.dividerThickness,
        color = LocalAppColors.current.divider
    )
}

@Composable
private fun ProductItem(product: FreeGoodsItem) {
    // The raw float of the theme text size is handed to the view and is also part of the key, so a
    // size change rebuilds the header.
    val textSize = LocalAppDimens.current.headerTextSize.value
    // There is no update block, so the view is recreated whenever the shown product data changes.
    key(product.name, product.sku, product.description, textSize) {
        // The factory runs only when this key block is first composed, so the view keeps the
        // product values captured at that point.
        AndroidView(
            factory = { context: Context ->
                GalvaNixHeaderView.createWithDescription(
                    context,
                    product.name,
                    product.sku,
                    "",
                    product.description,
                    textSize
                )
            }
        )
    }
}

/**
 * Quantity 3 shows as "x 3" at the start of the row, and SpaceBetween pushes the price label to
 * the opposite edge. The label is always the free-price string, whatever the product.
 */
@Composable
public fun FinalPriceRow(quantity: Int): Unit = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = LocalAppDimens.current.itemSpacing),
    horizontalArrangement = Arrangement.SpaceBetween
) {
    Text(
        text = "x $quantity"
    )

    Text(
        text = stringResource(id = R.string.order_taking_final_price_free),
        style = LocalAppTypography.current.price,
        color = LocalAppColors.current.freePrice
    )
}
