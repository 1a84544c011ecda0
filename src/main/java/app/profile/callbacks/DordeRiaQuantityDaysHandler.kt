/*
 * Takes a day count, reports the warning, writes the count into the dalnoZo view and shows it; it
 * sets no sync button listener.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.DordeRiaActivity
import extensions.show

class DordeRiaQuantityDaysHandler(private val activity: DordeRiaActivity) :
    (Int) -> Unit {
    override fun invoke(days: Int) {
        activity.compensationViewModel.triggerWarnDalnoZo("DordeRiaActivity")
        activity.binding!!.dalnoZo.setQuantityDays(days)
        activity.binding!!.dalnoZo.show()
    }
}
