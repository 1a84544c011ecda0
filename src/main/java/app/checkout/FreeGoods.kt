/*
 * Builds the card for one free-goods item, stacking a product header above a quantity counter.
 * FreeGoodsSection lays out the card, ProductItem and ProductCard show the item's name, SKU and
 * description, and QuantityStepper hosts QuantityCounter. Both the header and the counter are
 * view-based widgets embedded through AndroidView. A quantity change goes up through
 * onItemQuantityChanged, and the counter shows a new value only once the caller passes in an item
 * with an updated selectedQuantity.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.priratra.beesforce.R
import app.cart.model.FreeGoodsItem
import modifiers.cardStyle
import app.galvanix.GalvaNixHeaderView
import app.galvanix.ProductCounterComponent
import theme.LocalAppDimens as LocalDesignTokens
import ui.model.FreeGoodsItemUiModel

// Counter view whose maximum is the current selection plus the still available extra quantity.
@Composable
fun QuantityCounter(
    item: FreeGoodsItem,
    maxExtra: Int,
    onQuantityChanged: (Int) -> Unit
) {
    // The factory runs once, when the view is created, and the update block reapplies count and
    // maxCount after each recomposition, so the view follows the state. For example, with 2
    // selected and maxExtra 3, maxCount is 5, and after a rise to 3 with maxExtra 2 it stays 5.
    AndroidView(
        factory = { context ->
            val counter = ProductCounterComponent(context)
            counter.onCountChanged = onQuantityChanged
            counter.count = item.selectedQuantity
            counter.maxCount = item.selectedQuantity + maxExtra
            counter
        },
        update = {
            it.count = item.selectedQuantity
            it.maxCount = item.selectedQuantity + maxExtra
        }
    )
}

/**
 * The default modifier goes on the inner Column, not on the Box. A caller who passes any modifier
 * therefore replaces the clip, card style, background and inner padding as a whole. The Box's
 * horizontal token padding is applied in every case.
 */
@Composable
fun FreeGoodsSection(
    freeGoodsModel: FreeGoodsItemUiModel,
    onItemQuantityChanged: (Int) -> Unit,
    maxExtra: Int,
    modifier: Modifier = Modifier
        .clip(RoundedCornerShape(LocalDesignTokens.current.cornerRadius))
        .cardStyle()
        .background(colorResource(R.color.color_neutral_01))
        .padding(
            horizontal = dimensionResource(R.dimen.spacing_24),
            vertical = dimensionResource(R.dimen.spacing_20)
        )
) {
    val tokens = LocalDesignTokens.current
    Box(
        modifier = Modifier.padding(start = tokens.horizontalPadding, end = tokens.horizontalPadding)
    ) {
        Column(modifier = modifier) {
            ProductItem(freeGoodsModel.item)
            QuantityStepper(
                item = freeGoodsModel.item,
                maxExtra = maxExtra,
                onQuantityChanged = onItemQuantityChanged
            )
        }
    }
}

@Composable
fun ProductCard(
    item: FreeGoodsItem
) {
    val textSize = LocalDesignTokens.current.textSize.value
    // The view is made again whenever the shown item data changes, as there is no update block.
    key(item.name, item.sku, item.description, textSize) {
        AndroidView(
            factory = { context ->
                GalvaNixHeaderView.createWithDescription(
                    context,
                    item.name,
                    item.sku,
                    "",
                    item.description,
                    textSize
                )
            }
        )
    }
}

/**
 * Places the counter in a full-width row and passes maxExtra through unchanged, so the counter's
 * ceiling is set only in QuantityCounter.
 */
@Composable
fun QuantityStepper(
    item: FreeGoodsItem,
    maxExtra: Int,
    onQuantityChanged: (Int) -> Unit
) {
    Column(horizontalAlignment = Alignment.End) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            QuantityCounter(item, maxExtra, onQuantityChanged)
        }
    }
}

/**
 * With weight(1f, fill = false), the header column can use up to the width left in the row without
 * being stretched to fill it. The bottom spacing separates the header from the stepper below.
 */
@Composable
private fun ProductItem(
    item: FreeGoodsItem
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = dimensionResource(R.dimen.spacing_8)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.spacing_8))
                .weight(1f, fill = false)
        ) {
            ProductCard(item)
        }
    }
}
