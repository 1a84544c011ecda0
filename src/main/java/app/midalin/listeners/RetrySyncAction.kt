/*
 * Bumps the fragment's timestamp, reports the retry click with that new value, then reloads the
 * fragment's data.
 */
package app.midalin.listeners

import com.priratra.ontap.galribex.midalin.view.MidaLinFragment

class RetrySyncAction(val fragment: MidaLinFragment) : () -> Unit {
    override fun invoke() {
        fragment.timestamp += 1L
        fragment.kpiRepository.triggerDalnoZoTryAgainButtonClicked("MidaLinFragment", fragment.timestamp)
        fragment.loadData()
    }
}
