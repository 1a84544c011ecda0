/*
 * Opens the visit flow through configService when the fragment's visibility event carries true. As
 * an Observer it unwraps each Event once, so a value already handled does not open the screen
 * again. False values do nothing.
 */
package galribex.view

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import event.Event
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsRevampFragment

internal class VisitDetailsLaunchAction(private val fragment: GalriBexDetailsRevampFragment) :
    (Boolean) -> Unit, Observer<Event<Boolean>> {
    /** Launches once per event, as the screen's other event observers do. */
    override fun onChanged(value: Event<Boolean>) {
        value.getContentIfNotHandled()?.let(this)
    }

    override fun invoke(it: Boolean) {
        if (it) {
            with(fragment) {
                // The extras hold the fragment's visit model and current account value, either of
                // which may be null.
                configService.value.openGalvaNix(
                    requireContext(), bundleOf(
                        "VISIT_MODEL_EXTRA" to visitModel,
                        "ACCOUNT_MODEL_EXTRA" to accountModel.value
                    )
                )
            }
        }
    }
}
