/*
 * A no-argument function that asks the given activity to navigate back or finish.
 */
package app.orders.list

import com.priratra.ontap.orders.views.PocOrderActivity

class PocOrderActivityAction(
    private val activity: PocOrderActivity,
) : () -> Unit {

    override fun invoke() {
        activity.navigateBackOrFinish()
    }
}
