/*
 * Draws one cart row and keeps no state of its own. Each change goes out through the callbacks,
 * and the shown name and quantity change only when the caller passes an updated item.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.priratra.beesforce.R
import theme.AppTheme
import theme.LocalSpacing
import ui.model.CartListModel

/**
 * One cart row: the product or combo name, its quantity with buttons to change it (never below
 * one), and a button that removes it.
 */
@Composable
fun CartItemCard(
    item: CartListModel,
    onQuantityChange: (Int) -> Unit,
    onRemove: () -> Unit,
) {
    // A row with a combo id shows and edits the combo's fields, as CartQuantityUpdater does.
    val isCombo = item.comboPlatformId.isNotBlank()
    // Both buttons and the number shown take their value from this one choice, so a combo row
    // never reads the item quantity.
    val quantity = if (isCombo) item.comboQuantity else item.itemQuantity
    Column(modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.medium)) {
        Text(
            text = if (isCombo) item.comboTitle else item.itemName,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // For example, a quantity of 3 sends 2, while a quantity of 1 disables the button,
                // so the callback is never asked for 0.
                TextButton(onClick = { onQuantityChange(quantity - 1) }, enabled = quantity > 1) {
                    Text("-")
                }
                Text(text = quantity.toString(), color = AppTheme.colors.textPrimary)
                // There is no upper limit here, so a quantity of 3 sends 4 and any cap must come
                // from the caller.
                TextButton(onClick = { onQuantityChange(quantity + 1) }) {
                    Text("+")
                }
            }
            // Removal goes straight to the caller, and the card asks for no confirmation.
            TextButton(onClick = onRemove) {
                Text(stringResource(R.string.order_taking_cart_remove_item))
            }
        }
    }
}
