// Stand-in for the Zendesk messaging SDK's REST client (not served by any registry; its server
// can't be had here); the tree's copy of the SDK names it network.RestClient. It holds the
// messaging app's id, the signed-in app user's id and the calls the chat store makes.
package network

import app.conversation.UploadFileDto
import zendesk.conversationkit.android.internal.rest.model.ActivityDataRequestDto
import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto
import zendesk.conversationkit.android.internal.rest.model.ConversationDto
import zendesk.conversationkit.android.internal.rest.model.CreateConversationRequestDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageResponseDto
import zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto
import zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody

internal class RestClient(
    val service: Service,
    val appId: String,
    val appUserId: String,
    private val files: Files,
) {
    suspend fun uploadFile(authorization: String, conversationId: String, upload: UploadFileDto): UploadFileResponseDto =
        files.upload(authorization, appId, conversationId, upload)

    interface Service {
        suspend fun login(appId: String, authorization: String, body: LoginRequestBody): AppUserResponseDto

        suspend fun logout(appId: String, appUserId: String, authorization: String, body: LogoutRequestBody)

        suspend fun getAppUser(authorization: String, appId: String, appUserId: String): AppUserResponseDto

        suspend fun updateAppUserLocale(authorization: String, appId: String, appUserId: String, body: UpdateAppUserLocaleDto)

        suspend fun updatePushToken(authorization: String, appId: String, appUserId: String, integrationId: String?, body: UpdatePushTokenDto)

        suspend fun sendActivityData(authorization: String, appId: String, conversationId: String, body: ActivityDataRequestDto)

        suspend fun getConversation(authorization: String, appId: String, conversationId: String): ConversationDto

        suspend fun createConversation(authorization: String, appId: String, appUserId: String, body: CreateConversationRequestDto): ConversationDto

        suspend fun sendMessage(authorization: String, appId: String, conversationId: String, body: SendMessageRequestDto): SendMessageResponseDto
    }

    interface Files {
        suspend fun upload(authorization: String, appId: String, conversationId: String, upload: UploadFileDto): UploadFileResponseDto
    }

    /** id is the id the server gave the message that carries the file. */
    data class UploadFileResponseDto(val id: String)
}
