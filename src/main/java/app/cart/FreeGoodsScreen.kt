/*
 * Renders the free-goods screen: a scrolling list with a back-and-title row, then for each
 * category a remaining-quantity header followed by one editable row per item, with a confirm
 * footer drawn over the bottom of the list. Quantity edits are passed up as category index, item
 * index and new quantity, so the caller holds the state and must pass back updated categories for
 * the rows to change. The footer is an Android view whose enabled state follows showBack on every
 * recomposition.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFFooterButton

import app.checkout.FreeGoodsSection
import theme.AppTheme as BeesforceTheme

import ui.model.FreeGoodsItemUiModel
import ui.model.FreeGoodsUiModel as FreeGoodsCategory

@Composable
fun FreeGoodsList(
    freeGoods: List<FreeGoodsCategory>,
    showBack: Boolean,
    onBackAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onItemQuantityChanged: (categoryIndex: Int, itemIndex: Int, quantity: Int) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = BeesforceTheme.colors.background)
    ) {
        // The list comes before the footer inside the Box, so the footer is drawn on top of the
        // last visible rows.
        LazyColumn(
            contentPadding = PaddingValues(BeesforceTheme.dimens.spaceL),
            verticalArrangement = Arrangement.spacedBy(BeesforceTheme.dimens.itemSpacing)
        ) {
            val backButton: @Composable () -> Unit = { BackArrowBar(onBackClick = onBackAction) }
            val title: @Composable () -> Unit = { Text(stringResource(R.string.order_taking_free_goods_title)) }
            item { Row(verticalAlignment = Alignment.CenterVertically) { backButton(); title() } }

            // Each category adds one header entry plus one entry per item. For example, 2
            // categories of 3 items give 1 title row + 2×(1+3) + 1 spacer = 10 list entries.
            freeGoods.forEachIndexed { categoryIndex, category ->
                item { RemainingQuantityItem(item = category, index = categoryIndex) }
                val categoryItems = category.content.items
                // Each row captures its own categoryIndex and itemIndex, so an edit is reported
                // against list positions rather than item identity.
                items(categoryItems.size) { itemIndex ->
                    FreeGoodsSection(
                        freeGoodsModel = FreeGoodsItemUiModel(categoryItems[itemIndex]),
                        maxExtra = category.content.availableQuantity,
                        onItemQuantityChanged = { onItemQuantityChanged(categoryIndex, itemIndex, it) }
                    )
                }
            }

            // The 80dp spacer lets the last rows scroll clear of the footer button that covers the
            // bottom of the Box.
            item { Spacer(modifier = Modifier.height(80.dp)) }
        }

        confirmButton(showBack = showBack, onConfirmAction = onConfirmAction)
    }
}

@Composable
fun BoxScope.confirmButton(
    showBack: Boolean,
    onConfirmAction: () -> Unit
) {
    // The factory runs only when the view is first created, so the click listener keeps the first
    // onConfirmAction it was given. Only isEnabled is applied again on later updates.
    AndroidView(
        factory = { context ->
            BFFooterButton(context).apply {
                type = BFFooterButton.FooterButtonType.SECONDARY
                text = context.getString(R.string.order_taking_free_goods_confirm_button)
                setOnClickListener { onConfirmAction() }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        update = { view -> view.isEnabled = showBack }
    )
}
