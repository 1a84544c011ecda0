/*
 * Feature toggle that returns the current profile switch state on each call.
 */
package app.offline.usecase

import app.toggle.SwitchState

class ProfileEnabledCheck(
    private val profileFeatureFlag: SwitchState,
): FeatureToggle {
    override fun isEnabled(): Boolean {
       return profileFeatureFlag.isEnabled
    }
}
