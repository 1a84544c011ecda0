/*
 * Draws one delivery window as a tappable, padded column that gets a border when the window is
 * selected. The window's content comes from DeliveryWindowDetails.
 */
package app.delivery2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.n_2
import app.cart.model.DeliveryWindowsModel
import ui.model.DeliveryWindowsUiModel
import java.time.LocalDate

private val deliveryWindowResponse = DeliveryWindowsModel(
    null,
    null,
    LocalDate.now().minusDays(1),
    null,
    "FLEX",
    null,
)

@Composable
@Suppress("LongMethod")
fun DeliveryWindowItem(
    deliveryWindowItem: DeliveryWindowsUiModel,
    width: Dp,
    selectDeliveryWindowsItem: (DeliveryWindowsUiModel) -> Unit,
) {
    // The padding comes before the border in the chain, so the border and the click area sit
    // inside the padding.
    val paddingModifier = Modifier.padding(start = n_2.j().horizontalPadding, end = n_2.j().horizontalPadding)

    // The selected window gets a rounded border.
    var radiobuttonPadding: Modifier = Modifier
    if (deliveryWindowItem.isSelected) {
        // An unselected item keeps the empty Modifier, so then() below adds nothing.
        radiobuttonPadding = Modifier.border(
            brush = SolidColor(n_2.i().selectedBorder),
            shape = RoundedCornerShape(n_2.j().cornerRadius),
            width = n_2.j().borderWidth,
        )
    }

    val deliveryWindow = paddingModifier
        .then(radiobuttonPadding)
        .clickable { selectDeliveryWindowsItem(deliveryWindowItem) }

    Column(modifier = deliveryWindow) {
        // width is passed to DeliveryWindowDetails unchanged. A tap anywhere in the column selects
        // this same item.
        DeliveryWindowDetails(deliveryWindowItem, width)
    }
}
