/*
 * Formats the delivery date of a group's first window with the pattern MMMM yyyy, capitalizes it
 * and draws it as a Text. Style and color come from n_2.k and n_2.i, and the padding from n_2.j.
 */
package app.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.n_2
import app.device.CapitalizeFirstLetter as capitalizeFirstLetter
import ui.model.DeliveryWindowsUiModel as DeliveryWindowWrapper
import java.time.format.DateTimeFormatter

/**
 * Header showing the month and year of a group of delivery windows.
 */
class MonthDeliveriesBlock(
    private val deliveries: List<DeliveryWindowWrapper>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(params: LazyItemScope, composer: Composer, flags: Int) {
        if (((flags and 0x51) xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // first() throws on an empty list, so callers must pass a non-empty group; a null date
            // on the first entry gives an empty string rather than a header.
            val month = deliveries.first().deliveryWindowsModel.deliveryDate
                ?.let { capitalizeFirstLetter(DateTimeFormatter.ofPattern("MMMM yyyy").format(it)) } ?: ""
            val titleStyle = n_2.k(composer).titleStyle
            val titleColor = n_2.i(composer).titleColor
            // Top, start and end padding use spacing, and the bottom uses smallSpacing; the zeros
            // and nulls between color and style fill the remaining parameters.
            Text(
                month,
                Modifier.padding(
                    bottom = n_2.j(composer).smallSpacing,
                    top = n_2.j(composer).spacing,
                    start = n_2.j(composer).spacing,
                    end = n_2.j(composer).spacing
                ),
                titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                titleStyle, composer, 0, 0, 32760
            )
        }
    }
}
