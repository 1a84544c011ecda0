package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.DordeRiaActivity

class DordeRiaSetSyncPendingAction(private val activity: DordeRiaActivity) :
    () -> Unit {
    override fun invoke() {
        // Sets the flag that DordeRiaSyncButtonAction passes on.
        // DordeRiaRetryAction clears it.
        activity.initialized = true
    }
}
