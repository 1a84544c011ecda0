/*
 * A no-argument action that calls submitAndClose on the given activity when invoked.
 */
package app.melrerio.viewmodel

import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity

class OngoingPageRightButtonAction(
    private val activity: MelreRioActivity
) : () -> Unit {

    override fun invoke() {
        activity.submitAndClose()
    }
}
