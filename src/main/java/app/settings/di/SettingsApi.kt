/*
 * Retrofit endpoint that sends a GET to a full URL given on each call, with a fixed API-version
 * header, and returns the parsed response.
 */
package app.settings.di

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url
import zendesk.android.settings.internal.model.SettingsResponseDto

internal interface SettingsApi {

    @Headers("X-Zendesk-Api-Version:2021-01-01")
    @GET
    suspend fun fetchSettingsResponse(@Url settingsUrl: String): SettingsResponseDto
}
