/*
 * Reports a got-it button click, tagged with the fragment's name, to the fragment's KPI
 * repository.
 */
package app.midalin.listeners

import com.priratra.ontap.galribex.midalin.view.MidaLinFragment

class GotItButtonAction(val fragment: MidaLinFragment) : () -> Unit {
    override fun invoke() {
        fragment.kpiRepository.triggerGotItButtonClicked("MidaLinFragment")
    }
}
