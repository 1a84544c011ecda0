/*
 * A no-argument action that moves the given activity to its next page.
 */
package app.melrerio.viewmodel

import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity

class OngoingPageLeftButtonAction(
    private val activity: MelreRioActivity,
) : () -> Unit {

    override fun invoke() {
        activity.goToNextPage()
    }
}
