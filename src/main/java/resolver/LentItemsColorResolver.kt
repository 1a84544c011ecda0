package resolver

import android.content.Context
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.CreditModel

/**
 * Colour of the lent fridges' label, number and icon: highlighted when the point of sale holds
 * any, muted otherwise.
 */
class LentItemsColorResolver(private val context: Context, private val creditModel: CreditModel) {
    fun resolveColor(): Int = context.getColor(
        if ((creditModel.numberFridges ?: 0) > 0) R.color.color_secondary_01 else R.color.color_neutral_05
    )
}
