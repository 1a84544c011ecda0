package resolver

import android.content.Context
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.CreditModel

/**
 * Colour of the credit limit's available amount and progress bar, by how much of the limit is
 * used: up to half is fine, up to the limit is a warning, the whole limit or more is an alert.
 */
class CreditColorResolver(private val context: Context, private val creditModel: CreditModel) {
    fun resolveColor(): Int = context.getColor(
        when {
            creditModel.isCreditLimitInTotalLimitOfUsage() ||
                creditModel.isCreditLimitAboveLimitOfUsage() -> R.color.color_status_alert
            creditModel.isCreditLimitBetweenMiddleAndMaxLimitOfUsage() -> R.color.color_status_warning
            else -> R.color.color_status_success
        }
    )
}
