/*
 * Wraps the REST client's settings fetch in an ApiResult, turning every thrown error into a
 * Failure so callers branch on a value instead of catching.
 */
package app.settings.di

import app.chat.di.LogTags
import java.net.HttpURLConnection
import network.result.ApiResult
import retrofit2.HttpException
import zendesk.android.settings.internal.model.SettingsDto

internal class SettingsRepository(
    private val restClient: SettingsRestClient
) {

    internal suspend fun fetchSettings(): ApiResult<SettingsDto, Throwable> =
        try {
            ApiResult.Success(restClient.getSettings())
        } catch (error: Throwable) {
            when {
                // Only a HttpException whose code is 404 maps to NotFound; everything else is wrapped.
                error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND ->
                    ApiResult.Failure(LogTags.NotFound)

                else -> ApiResult.Failure(LogTags.ErrorWrapper(error))
            }
        }
}
