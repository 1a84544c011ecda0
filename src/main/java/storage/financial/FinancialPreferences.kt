/*
 * Preference store named ONTAP_POC_FINANCIAL_PREF over FinancialKeys.keys. The toggle's isEnabled
 * result is read once, at construction, and passed to the base class.
 */
package storage.financial

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class FinancialPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context,
    "ONTAP_POC_FINANCIAL_PREF",
    FinancialKeys.keys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
