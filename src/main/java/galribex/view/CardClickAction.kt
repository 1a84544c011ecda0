/*
 * Turns a tap on a feature card into an activity launch. The card carries an activity class name,
 * which is resolved by reflection. An unknown name is logged and shown as a toast, and nothing
 * starts. A known one is tracked and started with the visit and account attached as extras.
 */
package galribex.view

import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import cards.Card
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsRevampFragment

internal class CardClickAction(private val fragment: GalriBexDetailsRevampFragment) : (Card) -> Unit {
    override fun invoke(it: Card) {
        val cardName = it.name
        val className = it.className
        var `class`: Class<*>? = null
        with(fragment) {
            // Class.forName resolves the name at run time. A class that isn't in the app leaves
            // this null instead of crashing the tap.
            `class` = try {
                Class.forName(className)
            } catch (cnfe: ClassNotFoundException) {
                "$cardName - ${getString(R.string.not_available)}".also {
                    Logger.e(cnfe, it)
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                }
                null
            }

            `class`?.let {
                val visit = visitModel
                val account = accountModel.value
                // This extra event fires only for the metrics and KPIs screen, matched by exact
                // class name. Every resolved card still gets the generic feature click below.
                if (className == "com.priratra.ontap.galribex.midalin.view.MetricsAndKpisActivity") {
                    viewModel.flexibleKpisEvents.trackMetricsKpisClicked(account?.challengeId, visit?.visitId)
                }
                // Null account or visit ids are sent as empty strings through orEmpty().
                viewModel.analytics.trackFeatureClicked(
                    visitModel?.account?.beesAccountId.orEmpty(),
                    visitModel?.visitId.orEmpty(),
                    cardName
                )
                startActivity(
                    Intent(requireContext(), it).apply {
                        // The visit model and account value may be null and are put into the
                        // bundle as they are.
                        putExtras(
                            bundleOf(
                                "SCREEN_NAME_EXTRA" to cardName,
                                "VISIT_MODEL_EXTRA" to visitModel,
                                "ACCOUNT_MODEL_EXTRA" to accountModel.value
                            )
                        )
                    }
                )
            }
        }
    }
}
