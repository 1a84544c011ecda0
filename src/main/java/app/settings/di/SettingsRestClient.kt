/*
 * Finds the settings URL by parsing the configured channel key with Moshi, then fetches that URL
 * and returns only the settings part of the response.
 */
package app.settings.di

import app.chat.di.LogTags
import app.chat.di.ZendeskComponentConfig
import app.helpers.LayoutUtils
import com.squareup.moshi.Moshi
import zendesk.android.settings.internal.model.SettingsDto

internal class SettingsRestClient(
    private val api: SettingsApi,
    private val context: Moshi,
    private val channelKeyStore: ZendeskComponentConfig
) {
    suspend fun getSettings(): SettingsDto {
        // A null parse result throws MissingFields, so no request is sent.
        val channelKeyFields =
            LayoutUtils.parseChannelKeyFields(channelKeyStore.channelKey, context)
                ?: throw LogTags.MissingFields

        return api.fetchSettingsResponse(channelKeyFields.settingsUrl).settings
    }
}
