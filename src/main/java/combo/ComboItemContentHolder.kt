/*
 * Holds one shared composable lambda that renders a combo item with comboItem.
 */
package combo

import androidx.compose.runtime.Composable
import app.cart.model.ComboItemModel

object ComboItemContentHolder {
    
    val comboItemContent: @Composable (ComboItemModel) -> Unit = {
        
        comboItem(comboItem = it)
    }
}
