/*
 * Order preferences kept in the ONTAP_ORDERS_PREF file and limited to the order keys. They are
 * encrypted only when the passed toggle reports enabled at construction time.
 */
package app.orders3

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class OrderPrefs(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "ONTAP_ORDERS_PREF",
    keys = OrderPrefKeys.lastUpdatedOrderKeys,
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled()
)
