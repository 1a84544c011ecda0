/*
 * Declares a Retrofit service for app-user sessions. Both calls are suspend functions that POST a
 * JSON body to a path built from the app id. The Authorization header value is passed exactly as
 * the caller gives it.
 */
package app.conversation.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody

interface ConversationUserApi {
    /**
     * This call returns nothing, so the caller learns the outcome only from normal completion or a
     * thrown failure.
     */
    @POST("v2/apps/{appId}/appusers/{appUserId}/logout")
    @Headers("Content-Type:application/json")
    suspend fun logoutAppUser(
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Header("Authorization") authorization: String,
        @Body logoutRequestBody: LogoutRequestBody
    )

    @POST("v2/apps/{appId}/login")
    @Headers("Content-Type:application/json")
    suspend fun loginAppUser(
        @Path("appId") appId: String,
        @Header("Authorization") authorization: String,
        @Body loginRequestBody: LoginRequestBody
    ): AppUserResponseDto
}
