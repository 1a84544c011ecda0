/*
 * When invoked, gives the fragment's dalnoZo view SyncStatus as its sync-button click listener;
 * the fragment's binding must be non-null by then.
 */
package app.midalin.listeners

import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment
import kotlin.jvm.internal.Lambda
import functional.UnitFunction as SyncStatus

class DalnoZoAction(private val fragment: FlexibleKpiFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val dalnoZo = fragment.binding!!.dalnoZo
        dalnoZo.setOnSyncButtonClickListener(SyncStatus)
    }
}
