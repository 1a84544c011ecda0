/*
 * Sets up BaseEncryptedPreferences with a fixed name and justificationKeys. The toggle is read
 * once at construction, so later changes to it do not reach existing instances.
 */
package justification

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class JustificationPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState
) : BaseEncryptedPreferences(
    context,
    "ONTAP_JUSTIFICATION_PREF",
    justificationKeys,
    encryptedSharedPreferencesFeatureFlag.isEnabled()
)
