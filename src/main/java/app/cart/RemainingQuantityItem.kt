/*
 * Shows a category's remaining free-goods count as a plural-aware text line, with small top
 * padding for the first category and large top padding for later ones.
 */
package app.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.priratra.beesforce.R

import theme.AppTheme as BeesforceTheme

import ui.model.FreeGoodsUiModel as FreeGoodsCategory

@Composable
fun RemainingQuantityItem(
    item: FreeGoodsCategory,
    index: Int
) {
    val availableQuantity = item.content.availableQuantity
    // The same available quantity picks the plural form and fills the format argument. In English,
    // 1 picks the singular wording.
    val freeGoodsMessage = LocalContext.current.resources.getQuantityString(
        R.plurals.order_taking_checkout_remaining_free_goods,
        availableQuantity,
        item.content.availableQuantity
    )
    // Index 0 sits right below the title row, so it gets the small gap. Later categories get the
    // larger gap to set them apart from the previous category's items.
    val topPadding = if (index == 0) {
        BeesforceTheme.dimens.spaceS
    } else {
        BeesforceTheme.dimens.spaceXXL
    }
    Text(
        text = freeGoodsMessage,
        modifier = Modifier.padding(
            start = BeesforceTheme.dimens.spaceL,
            top = topPadding,
            end = BeesforceTheme.dimens.spaceL,
            bottom = BeesforceTheme.dimens.itemSpacing
        ),
        color = BeesforceTheme.colors.textSecondary,
        style = BeesforceTheme.typography.quantity
    )
}
