/*
 * Opens the ONTAP_TICKETS_PREF store with the last-updated-tickets keys; only the toggle's enabled
 * state at construction is passed on, as a boolean.
 */
package app.pelvovio

import android.content.Context
import app.prefs3.BaseEncryptedPreferences
import app.toggle.ToggleState

class TicketsPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context,
    "ONTAP_TICKETS_PREF",
    lastUpdatedTicketsKeys,
    encryptedSharedPreferencesFeatureFlag.isEnabled(),
)
