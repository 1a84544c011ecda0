// Stand-in for the Zendesk SDK's settings response (not served by any registry); the tree only
// passes the settings on.
package zendesk.android.settings.internal.model

data class SettingsDto(val integrationId: String? = null)

data class SettingsResponseDto(val settings: SettingsDto)
