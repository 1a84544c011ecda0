package app.settings.di

import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.Url as y_2
import zendesk.android.settings.internal.model.SettingsResponseDto

internal interface SettingsApi {

    /**
     * Every settings request carries this fixed API-version header.
     */
    @k_2("X-Zendesk-Api-Version:2021-01-01")
    @f_2
    suspend fun fetchSettingsResponse(@y_2 settingsUrl: String): SettingsResponseDto
}
