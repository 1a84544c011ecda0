// Stand-in for the Zendesk SDK's settings response (not served by any registry); the tree only
// passes the settings on.
package zendesk.android.settings.internal.model

data class SettingsDto(val integrationId: String? = null, val title: String? = null, val description: String? = null, val logoUrl: String? = null)

data class SettingsResponseDto(val settings: SettingsDto)
