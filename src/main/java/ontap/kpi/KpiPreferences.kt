/*
 * Passes a fixed name, KpiConstants.lastUpdatedKeys and the toggle's isEnabled result to
 * BaseEncryptedPreferences.
 */
package ontap.kpi

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class KpiPreferences(
        context: Context,
        encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
        context,
        "ONTAP_POC_KPIS_PREF",
        KpiConstants.lastUpdatedKeys,
        encryptedSharedPreferencesFeatureFlag.isEnabled()
)
