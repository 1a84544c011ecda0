/*
 * Turns each conversation event for one user into an ActionResult. process dispatches on the event
 * type, the handlers call the REST service, and failures come back as result values rather than
 * thrown errors. Three copies of conversation data are kept in step. user.conversations holds a
 * short summary per conversation and is saved through persistence, conversationStore holds stored
 * conversations, and conversationCache holds full in-memory message lists including pending and
 * failed ones. Reads try the cache first, then the store, then the network. Most network handlers
 * report RequestException as a plain failure and answer other unauthorized throwables with
 * revokeUser, which disconnects and clears local data.
 */
package conversation.user

import auth.UserTokens
import galribex.view.GalriBexUtils.Companion.isUnauthorized
import app.error2.RequestException
import java.io.IOException
import kit.ClientError
import app.chat.kit.ConversationConfig
import app.chat.kit.ConversationResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import local.UserPersistence
import mapping.toConversation
import mapping.toStoredConversation
import messaging.DefaultFayeConnection
import messaging.FayeConnection
import model.ActivityData
import model.ActivityEvent
import app.message.AuthorType
import app.message.ConversationKitConfig
import model.ConversationType
import app.message.MessageMapper
import app.message.MessageStatus
import model.UserState
import network.ConversationComponent
import network.RestClient
import request.ConversationSource
import app.conversation.Upload
import app.conversation.UploadFileDto
import app.conversationkit.store.ActionProcessor
import app.conversationkit.store.ActionResult
import store.ClientDtoProvider
import store.DynamicReviewScreenViewModel
import app.conversationkit.store.MessageEvent
import users.toUser
import zendesk.conversationkit.android.internal.rest.model.ActivityDataDto
import zendesk.conversationkit.android.internal.rest.model.ActivityDataRequestDto
import zendesk.conversationkit.android.internal.rest.model.AuthorDto
import zendesk.conversationkit.android.internal.rest.model.ClientDto
import zendesk.conversationkit.android.internal.rest.model.CreateConversationRequestDto
import zendesk.conversationkit.android.internal.rest.model.MetadataDto
import zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto
import zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto
import zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto
import zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto
import zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody
import zendesk.conversationkit.android.internal.user.Jwt
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User

/**
 * user is a var because handlers replace it with updated copies and save each one through
 * persistence, so later events see the latest conversations and connection state.
 */
internal class UserActionProcessor(
    val conversationKitSettings: ConversationConfig,
    val config: ConversationKitConfig,
    var user: User,
    connection: DefaultFayeConnection,
    val restClient: RestClient,
    val conversationStore: TicketRepository,
    val persistence: UserPersistence,
    val storage: DynamicReviewScreenViewModel,
    val restClientFiles: ConversationComponent,
    val clientDtoProvider: ClientDtoProvider
) : ActionProcessor {

    /**
     * Held as the FayeConnection type. This class only calls connect and disconnect on it, from
     * process, login and revokeUser.
     */
    val connection: FayeConnection = connection
    /**
     * Parses the login token. getOrThrow makes an unparsable token throw inside processLoginUser's
     * try, so it ends as a failed LoginUser result.
     */
    val jwtProvider: Jwt.Provider = Jwt.Provider()
    /**
     * Only processMessageReceived takes this lock, so received messages are applied one at a time.
     * The other handlers read and write user and the cache without it.
     */
    val mutex = Mutex()
    /**
     * Keyed by conversation id. It holds full message lists, including pending and failed
     * messages. It is filled lazily by getPersistedConversation and replaced by each handler that
     * changes a conversation.
     */
    val conversationCache = HashMap<String, Conversation>()

    /**
     * Dispatches one event to its handler, and events without a case here return Ignored. Connect
     * and Disconnect act on the realtime connection directly and report Done.
     */
    override suspend fun process(event: MessageEvent): ActionResult = when (event) {
        is MessageEvent.Init -> ActionResult.Restored(event.value)
        MessageEvent.Connect -> {
            connection.connect()
            ActionResult.Done
        }
        MessageEvent.Disconnect -> {
            connection.disconnect()
            ActionResult.Done
        }
        is MessageEvent.Error -> ActionResult.Error(event.cause)
        MessageEvent.CreateUser -> processCreateUser()
        MessageEvent.RefreshUser -> processRefreshUser()
        is MessageEvent.LoginUser -> processLoginUser(event)
        MessageEvent.LogoutUser -> processLogoutUser()
        is MessageEvent.UpdateAppUserLocale -> processUpdateAppUserLocale(event)
        is MessageEvent.CreateConversation -> processCreateConversation()
        is MessageEvent.GetConversation -> processGetConversation(event)
        is MessageEvent.RefreshConversation -> processRefreshConversation(event)
        is MessageEvent.MessageReceived -> processMessageReceived(event)
        is MessageEvent.PrepareMessage -> processPrepareMessage(event)
        is MessageEvent.SendMessage -> processSendMessage(event)
        is MessageEvent.PreparePushToken -> preparePushToken(event)
        is MessageEvent.UpdatePushToken -> updatePushToken(event)
        is MessageEvent.SendActivityData -> sendActivityData(event)
        is MessageEvent.ConversationReadActivity -> {
            val activity = event.activity
            // Only read receipts change stored state. Other activity types pass through with
            // whatever conversation is cached, which is null if it was never loaded.
            if (activity.type == ActivityEvent.CONVERSATION_READ) {
                processConversationReadActivity(activity)
            } else {
                ActionResult.ConversationActivity(activity, conversationCache[activity.conversationId])
            }
        }
        is MessageEvent.Update -> ActionResult.Updated(event.value)
        else -> ActionResult.Ignored
    }

    suspend fun processCreateUser(): ActionResult.CreateUser {
        val result = ConversationResult.Failure(ClientError.EMPTY)
        val integrationId = storage.getIntegrationId()

        return ActionResult.CreateUser(
            conversationKitSettings,
            config,
            result,
            integrationId,
            null
        )
    }

    /**
     * Skips the network when the stored jwt already equals the requested token. Otherwise the user
     * built from the login response replaces the current one, is saved, and carries an
     * Authenticated state holding the new token.
     */
    suspend fun processLoginUser(event: MessageEvent.LoginUser): ActionResult {
        if (user.jwt == event.token) {
            return ActionResult.AlreadyLoggedIn(ConversationResult.Success(user))
        }

        return try {
            val clientDto: ClientDto = clientDtoProvider.create(
                conversationKitSettings.integrationId,
                storage.getIntegrationId(),
                storage.getToken()
            )

            val externalId = user.externalId
            // When the current user has an externalId, the user's id and externalId go in the body
            // too; otherwise only the parsed token value and client data are sent.
            val body = if (externalId == null) {
                LoginRequestBody(jwtProvider.get(event.token).getOrThrow().value(), clientDto)
            } else {
                LoginRequestBody(jwtProvider.get(event.token).getOrThrow().value(), clientDto, user.id, externalId)
            }
            val response = restClient.service.login(restClient.appId, "Bearer ${event.token}", body)
            val loginUser =
                response.toUser(config.app.id, UserState.Authenticated(event.token))
            persistence.save(loginUser)
            user = loginUser
            // The realtime connection is dropped after a successful login and stays down until a
            // Connect event arrives.
            connection.disconnect()
            ActionResult.LoginUser(
                conversationKitSettings,
                config,
                ConversationResult.Success(user),
                storage.getIntegrationId()
            )
        } catch (exception: Exception) {
            // Only Exception is caught here, not Throwable, so an Error raised during login
            // propagates out of process.
            ActionResult.LoginUser(
                conversationKitSettings,
                config,
                ConversationResult.Failure(exception),
                storage.getIntegrationId()
            )
        }
    }

    /**
     * A user who isn't Authenticated has no jwt to send. In that case logout skips the network,
     * only clears local data, and reports success.
     */
    suspend fun processLogoutUser(): ActionResult.LogoutUser {
        val state = user.connectionState()
        if (state !is UserState.Authenticated) {
            val revoked = revokeUser(null)
            return ActionResult.LogoutUser(conversationKitSettings, config, revoked.result)
        }

        return try {
            val clientDto: ClientDto = clientDtoProvider.create(
                conversationKitSettings.integrationId,
                storage.getIntegrationId(),
                storage.getToken()
            )
            // state is smart-cast to Authenticated after the early return above, so its jwt is the
            // bearer token.
            restClient.service.logout(
                restClient.appId,
                user.id,
                "Bearer ${state.jwt}",
                LogoutRequestBody(clientDto)
            )

            // We wipe the user & conversation capabilities
            val revoked = revokeUser(null)
            ActionResult.LogoutUser(conversationKitSettings, config, revoked.result)
        } catch (exception: Throwable) {
            // On failure nothing is revoked, and the local user, store and connection remain as
            // they were.
            ActionResult.LogoutUser(
                conversationKitSettings,
                config,
                ConversationResult.Failure(exception)
            )
        }
    }

    /**
     * Creates a personal conversation only when the user has none. Any existing conversation makes
     * this a no-op that returns Done.
     */
    suspend fun processCreateConversation(): ActionResult {
        return try {
            if (user.conversations.isNotEmpty()) return ActionResult.Done

            val conversation = updateConversationInMemory(createConversationFromNetwork(ConversationType.PERSONAL))
            ActionResult.CreateConversation(ConversationResult.Success(conversation))
        } catch (exception: RequestException) {
            // RequestException is caught first, so the unauthorized check below only runs for
            // other throwables. An unauthorized one revokes the user and returns UserAccessRevoked
            // instead of a CreateConversation result.
            ActionResult.CreateConversation(ConversationResult.Failure(exception))
        } catch (throwable: Throwable) {
            if (throwable.isUnauthorized()) revokeUser(throwable)
            else ActionResult.CreateConversation(ConversationResult.Failure(throwable))
        }
    }

    /**
     * Serves the conversation from cache or store when present, with the flag true. Only on a miss
     * does it fetch, merge into memory, and return with the flag false.
     */
    suspend fun processGetConversation(event: MessageEvent.GetConversation): ActionResult =
        try {
            getPersistedConversation(event.conversationId)?.let {
                ActionResult.GetConversation(ConversationResult.Success(it), true)
            } ?: updateConversationInMemory(getConversationFromNetwork(event.conversationId))
                .let { conversation -> ActionResult.GetConversation(ConversationResult.Success(conversation), false) }
        } catch (exception: RequestException) {
            ActionResult.GetConversation(ConversationResult.Failure(exception), false)
        } catch (throwable: Throwable) {
            if (throwable.isUnauthorized()) revokeUser(throwable)
            else ActionResult.GetConversation(ConversationResult.Failure(throwable), false)
        }

    /**
     * Always goes to the network, ignoring the local copy, then lets updateConversationInMemory
     * carry pending and failed cached messages over into the fresh data.
     */
    suspend fun processRefreshConversation(event: MessageEvent.RefreshConversation): ActionResult =
        try {
            updateConversationInMemory(getConversationFromNetwork(event.conversationId))
                .let {
                    ActionResult.RefreshConversation(ConversationResult.Success(it))
                }
        } catch (exception: RequestException) {
            ActionResult.RefreshConversation(ConversationResult.Failure(exception))
        } catch (throwable: Throwable) {
            if (throwable.isUnauthorized()) revokeUser(throwable)
            else ActionResult.RefreshConversation(ConversationResult.Failure(throwable))
        }

    /**
     * Sends first, then swaps the local message, matched by the event's message id, for the
     * version built from the server's reply.
     */
    suspend fun processSendMessage(event: MessageEvent.SendMessage): ActionResult =
        try {
            val responseMessage = sendMessageRestRequest(event)
            val conversation = transformPersistedConversation(event.conversationId) { message ->
                if (message.id == event.message.id) responseMessage else message
            }

            if (conversation != null) {
                // The user summary keeps only the newest message by date. In descending order,
                // messages whose date is null sort after dated ones.
                val conversations = user.conversations.map {
                    if (it.id == event.conversationId) {
                        conversation.copy(
                            messages = conversation.messages.sortedByDescending { message -> message.date }.take(1)
                        )
                    } else {
                        it
                    }
                }
                user = user.copy(conversations = conversations)
                persistence.save(user)
            }

            ActionResult.SendMessage(
                ConversationResult.Success(responseMessage),
                event.conversationId,
                null,
                conversation
            )
        } catch (exception: RequestException) {
            // The local copy is marked FAILED. transformPersistedConversation stores only SENT
            // messages, so the failed one lives only in the cache and the returned result.
            val conversation = transformPersistedConversation(event.conversationId) { message ->
                if (message.id == event.message.id) message.copy(status = MessageStatus.FAILED) else message
            }
            buildSendMessageResult(event, conversation, exception)
        } catch (throwable: Throwable) {
            val conversation = transformPersistedConversation(event.conversationId) { message ->
                if (message.id == event.message.id) message.copy(status = MessageStatus.FAILED) else message
            }
            if (throwable.isUnauthorized()) revokeUser(throwable)
            else buildSendMessageResult(event, conversation, throwable)
        }

    /**
     * Prefers the FAILED copy found in the conversation. If the conversation isn't held locally or
     * lacks that id, the event's own message is marked FAILED instead. Example: a failed send of
     * message id m with no local conversation yields event.message with status FAILED and a null
     * conversation.
     */
    fun buildSendMessageResult(
        event: MessageEvent.SendMessage,
        conversation: Conversation?,
        error: Throwable
    ): ActionResult.SendMessage {
        val result = ConversationResult.Failure(error)

        val message = conversation?.messages?.find { it.id == event.message.id }
            ?: event.message.copy(status = MessageStatus.FAILED)

        return ActionResult.SendMessage(
            result,
            event.conversationId,
            message,
            conversation
        )
    }

    /**
     * The whole lookup, check and save runs under the mutex. Without it, two received messages
     * could read the same conversation, and one append would overwrite the other.
     */
    suspend fun processMessageReceived(event: MessageEvent.MessageReceived): ActionResult =
        mutex.withLock {
            val conversation = getPersistedConversation(event.conversationId)

            // A message is already known when its id matches, or when the same author sent it from this client
            val isKnownMessage = conversation != null && conversation.messages.any { message ->
                message.id == event.message.id ||
                    (message.author.userId == event.message.author.userId &&
                        storage.getIntegrationId() == event.message.sourceId)
            }

            // prepareReceived is applied only when the conversation is held locally; otherwise the
            // raw event message is used as-is.
            val message = conversation?.let { MessageMapper.prepareReceived(event.message, it) } ?: event.message

            // The summary for this conversation becomes just the received message. User entries
            // with other ids are left unchanged.
            val conversations = user.conversations.map { item ->
                if (item.id == event.conversationId) item.copy(messages = listOf(message)) else item
            }

            // Known messages return Done before anything is saved, so a repeated delivery changes
            // nothing. Example: the cache holds id a, and a second event for id a returns Done.
            if (isKnownMessage) {
                return@withLock ActionResult.Done
            }

            user = user.copy(conversations = conversations)
            persistence.save(user)

            // When no local copy exists, only the user summary is saved, and the result's cached
            // conversation is null.
            if (conversation != null) {
                val updatedConversation = conversation.copy(messages = conversation.messages + message)
                conversationStore.save(updatedConversation)
                conversationCache[event.conversationId] = updatedConversation
            }

            ActionResult.MessageReceived(message, event.conversationId, conversationCache[event.conversationId])
        }

    /**
     * Maps the response with the current connection state, so an Authenticated jwt survives the
     * refresh.
     */
    suspend fun processRefreshUser(): ActionResult =
        try {
            user = restClient.service
                .getAppUser(UserTokens.get(user), restClient.appId, restClient.appUserId)
                .let {
                    it.toUser(config.app.id, user.connectionState())
                }
            persistence.save(user)
            ActionResult.RefreshUser(ConversationResult.Success(user))
        } catch (exception: RequestException) {
            ActionResult.RefreshUser(ConversationResult.Failure(exception))
        } catch (throwable: Throwable) {
            if (throwable.isUnauthorized()) revokeUser(throwable)
            else ActionResult.RefreshUser(ConversationResult.Failure(throwable))
        }

    /**
     * Stages an outgoing message locally before it is sent. Blank text is dropped, the author
     * becomes the current user, and status is PENDING. Only the cache is updated, not the store or
     * the user summary.
     */
    suspend fun processPrepareMessage(event: MessageEvent.PrepareMessage): ActionResult {
        val message = event.message
        val messageContent = message.content

        if (messageContent is MessageContent.Text && messageContent.text.isBlank()) {
            return ActionResult.Done
        }

        val author = message.author
        // Example: firstName Ann and lastName null give Ann plus a trailing space, which trim
        // turns into Ann. Both null give an empty name.
        val name = "${user.firstName ?: ""} ${user.lastName ?: ""}".trim()
        val preparedMessage = message.copy(
            author = Author(user.id, author.type, name, author.avatar),
            status = MessageStatus.PENDING
        )

        val conversation = getPersistedConversation(event.conversationId)
        var updatedConversation: Conversation? = null
        if (conversation != null) {
            val messages = conversation.messages
            // The same message, or an identical form response that is pending or sent, is not added twice
            val alreadyPresent = messages.contains(preparedMessage) || messages.any {
                (it.status == MessageStatus.PENDING || it.status == MessageStatus.SENT) &&
                    it.content is MessageContent.FormResponse &&
                    it.content == preparedMessage.content
            }
            if (alreadyPresent) {
                return ActionResult.Done
            }

            // A message with an existing id replaces the old one in place, keeping its position; a
            // new id is appended at the end.
            val updatedMessages = if (messages.any { it.id == preparedMessage.id }) {
                messages.map { if (it.id == preparedMessage.id) preparedMessage else it }
            } else {
                messages + preparedMessage
            }
            updatedConversation = conversation.copy(messages = updatedMessages)
            conversationCache[event.conversationId] = updatedConversation
        }

        // With no local conversation, the prepared message is still returned, with a null
        // conversation.
        return ActionResult.PrepareMessage(preparedMessage, event.conversationId, updatedConversation)
    }

    /**
     * Applies a read receipt to the local conversation. An activity without a role is ignored.
     */
    suspend fun processConversationReadActivity(activity: ActivityData): ActionResult {
        val role = activity.role ?: return ActionResult.Done
        val conversationId = activity.conversationId

        val conversation = getPersistedConversation(conversationId)
        if (conversation != null) {
            val updatedConversation = when (role) {
                AuthorType.USER -> {
                    val participants = conversation.participants.map { participant ->
                        if (participant.userId == activity.userId) {
                            participant.copy(lastRead = activity.lastRead)
                        } else {
                            participant
                        }
                    }
                    // myself is looked up in the original participants and copied with the new
                    // lastRead. If no participant matches the activity's userId, myself becomes
                    // null.
                    val myself = conversation.participants.firstOrNull { it.userId == activity.userId }
                    conversation.copy(
                        myself = myself?.copy(lastRead = activity.lastRead),
                        participants = participants
                    )
                }
                AuthorType.BUSINESS -> conversation.copy(businessLastRead = activity.lastRead)
            }

            // Unlike the other paths, the user entry here is replaced by the whole updated
            // conversation rather than a one-message copy.
            val conversations = user.conversations.map {
                if (it.id == conversationId) updatedConversation else it
            }
            user = user.copy(conversations = conversations)
            persistence.save(user)
            conversationStore.save(updatedConversation)
            conversationCache[conversationId] = updatedConversation
        }

        // If the conversation isn't held locally, nothing is saved and the cache lookup gives
        // null.
        return ActionResult.ConversationActivity(activity, conversationCache[conversationId])
    }

    /**
     * Only saves the token through storage. No request is made until an UpdatePushToken event.
     */
    suspend fun preparePushToken(event: MessageEvent.PreparePushToken): ActionResult {
        storage.save(event.token)
        return ActionResult.PushTokenPrepared(event.token)
    }

    suspend fun updatePushToken(event: MessageEvent.UpdatePushToken): ActionResult {
        val token = event.token
        return try {
            val authorization = UserTokens.get(user)
            val integrationId = storage.getIntegrationId()
            val updatePushTokenDto: UpdatePushTokenDto = UpdatePushTokenDto(
                token,
                conversationKitSettings.integrationId
            )

            // The integration id from storage goes in as its own argument, while the settings'
            // integrationId travels inside the DTO.
            restClient.service.updatePushToken(
                authorization,
                restClient.appId,
                restClient.appUserId,
                integrationId,
                updatePushTokenDto
            )

            ActionResult.PushTokenUpdated(ConversationResult.Success(Unit), token)
        } catch (exception: RequestException) {
            ActionResult.PushTokenUpdated(ConversationResult.Failure(exception), token)
        } catch (throwable: Throwable) {
            if (throwable.isUnauthorized()) revokeUser(throwable)
            else ActionResult.PushTokenUpdated(ConversationResult.Failure(throwable), token)
        }
    }

    /**
     * Every failure, including an unauthorized one, is caught and reported as Done, so a locale
     * update never revokes the user.
     */
    suspend fun processUpdateAppUserLocale(event: MessageEvent.UpdateAppUserLocale): ActionResult =
        try {
            val dto = UpdateAppUserLocaleDto(event.locale)

            restClient.service.updateAppUserLocale(UserTokens.get(user), restClient.appId, restClient.appUserId, dto)

            ActionResult.Done
        } catch (exception: Throwable) {
            ActionResult.Done
        }

    /**
     * Success and request failures both give Done. Only a non-RequestException unauthorized
     * throwable leads to revokeUser. The author is always sent with the USER type.
     */
    suspend fun sendActivityData(event: MessageEvent.SendActivityData): ActionResult =
        try {
            val clientDto: ClientDto = clientDtoProvider.create(
                conversationKitSettings.integrationId,
                storage.getIntegrationId(),
                storage.getToken()
            )

            val authorDto = AuthorDto(user.id, AuthorType.USER.value, clientDto)

            val body: ActivityDataRequestDto = ActivityDataRequestDto(
                authorDto,
                ActivityDataDto(event.activity.type)
            )

            restClient.service.sendActivityData(
                UserTokens.get(user),
                restClient.appId,
                event.conversationId,
                body
            )

            ActionResult.Done
        } catch (exception: RequestException) {
            ActionResult.Done
        } catch (throwable: Throwable) {
            if (throwable.isUnauthorized()) revokeUser(throwable) else ActionResult.Done
        }

    /**
     * Disconnects first, then clears restClientFiles, the conversation store and the persisted
     * user. A null throwable, as passed from logout, reports Success; otherwise the result is a
     * Failure carrying it.
     */
    suspend fun revokeUser(throwable: Throwable?): ActionResult.UserAccessRevoked {
        connection.disconnect()
        restClientFiles.clear()
        conversationStore.clear()
        persistence.clear()

        val result = throwable?.let { ConversationResult.Failure(it) } ?: ConversationResult.Success(Unit)
        return ActionResult.UserAccessRevoked(conversationKitSettings, config, result)
    }

    /**
     * File uploads go through restClient.uploadFile, and the local message takes only the server
     * id and SENT status. Other content is posted as a message, and the first message in the
     * response is mapped back with the original date and localId. An empty response list makes
     * first throw, which processSendMessage reports as a failed send.
     */
    @Throws(IOException::class)
    suspend fun sendMessageRestRequest(event: MessageEvent.SendMessage): Message {
        val message: Message = event.message
        val conversationId: String = event.conversationId

        return if (message.content is MessageContent.FileUpload) {
            val accessToken = UserTokens.get(user)

            val uploadFileDto: UploadFileDto = createUploadFileRequestDto(
                message.localId,
                message.content as MessageContent.FileUpload
            )
            val uploadFileResponseDto = restClient.uploadFile(
                accessToken, conversationId, uploadFileDto
            )

            message.copy(
                id = uploadFileResponseDto.id,
                status = MessageStatus.SENT
            )
        } else {
            val accessToken = UserTokens.get(user)
            val sendMessageRequestDto = createSendMessageRequestDto(event)
            val response = restClient.service.sendMessage(
                accessToken,
                restClient.appId,
                conversationId,
                sendMessageRequestDto
            )

            MessageMapper.toMessage(response.messages.first(), message.date, message.localId)
        }
    }

    /**
     * Returns null without saving anything when the conversation is in neither cache nor store.
     */
    suspend fun transformPersistedConversation(
        conversationId: String,
        transform: (Message) -> Message
    ): Conversation? {
        val conversation = getPersistedConversation(conversationId) ?: return null
        val updatedConversation = conversation.copy(messages = conversation.messages.map(transform))

        // Only sent messages go to the store, the cache keeps all of them
        conversationStore.save(
            updatedConversation.copy(messages = updatedConversation.messages.filter { it.status == MessageStatus.SENT })
        )
        conversationCache[conversationId] = updatedConversation
        return updatedConversation
    }

    /**
     * Merges a fetched conversation with what memory holds. The user summary gets only the
     * conversation's first message, while the cache gets the full merged list.
     */
    suspend fun updateConversationInMemory(conversation: Conversation): Conversation {
        val conversations = user.conversations.filterNot { it.id == conversation.id }
        val truncatedConversation = conversation.copy(messages = conversation.messages.take(1))
        user = user.copy(conversations = conversations + truncatedConversation)
        persistence.save(user)

        // union builds a set, so a pending message equal to a fetched one appears once, while a
        // differing copy with the same id stays as a second entry. Example: fetched id 1 plus a
        // cached FAILED id 2 yield both, and id 1 takes its cached date and localId.
        val cachedMessages: List<Message> = conversationCache[conversation.id]?.messages.orEmpty()
        //contains pending/failed messages
        val persistedMessages: List<Message> =
            cachedMessages.filter { it.status == MessageStatus.PENDING || it.status == MessageStatus.FAILED }
        //keeps the date and local id of messages already held in memory
        val updatedMessages: List<Message> = (conversation.messages union persistedMessages).map { message ->
            cachedMessages.find { it.id == message.id }?.let { cached ->
                val content = message.content
                val cachedContent = cached.content
                // An image that came from a local file upload keeps the cached file's uri as its
                // localUri.
                if (content is MessageContent.Image && cachedContent is MessageContent.FileUpload) {
                    message.copy(
                        date = cached.date,
                        content = content.copy(localUri = cachedContent.uri),
                        localId = cached.localId
                    )
                } else {
                    message.copy(date = cached.date, localId = cached.localId)
                }
            } ?: message
        }

        // Sorted ascending by date, so messages with a null date come first.
        val data = conversation.copy(messages = updatedMessages.sortedBy { it.date })

        conversationCache[conversation.id] = data

        return data
    }

    /**
     * Cache hits return as-is. Store hits have every message date set to null before caching, so
     * later merges and the newest-first summary in processSendMessage treat those messages as
     * undated.
     */
    suspend fun getPersistedConversation(id: String): Conversation? {
        conversationCache[id]?.let { return it }

        val conversation = conversationStore.get(id) ?: return null
        val storedMessages = conversation.messages.map { message -> message.copy(date = null) }
        val updatedConversation = conversation.copy(messages = storedMessages)
        conversationCache[id] = updatedConversation
        return updatedConversation
    }

    /**
     * The full fetched conversation, with every status, is written to the store before the caller
     * merges it in memory.
     */
    suspend fun getConversationFromNetwork(conversationId: String): Conversation {
        val token = UserTokens.get(user)
        val response = restClient.service.getConversation(token, restClient.appId, conversationId)
        val conversation = response.toConversation(user.id).toStoredConversation()
        conversationStore.save(conversation)
        return conversation
    }

    suspend fun createConversationFromNetwork(type: ConversationType): Conversation {
        val token: String = UserTokens.get(user)
        val dto: CreateConversationRequestDto = buildCreateConversationRequestDto(type)

        val response = restClient.service.createConversation(token, restClient.appId, restClient.appUserId, dto)
        val conversation = response.toConversation(user.id).toStoredConversation()
        conversationStore.save(conversation)
        return conversation
    }

    /**
     * The source is always CONVERSATION_START, whatever the type.
     */
    suspend fun buildCreateConversationRequestDto(type: ConversationType): CreateConversationRequestDto {
        val source = ConversationSource.CONVERSATION_START
        val clientDto: ClientDto = clientDtoProvider.create(
            conversationKitSettings.integrationId,
            storage.getIntegrationId(),
            storage.getToken()
        )
        return CreateConversationRequestDto(type, source, clientDto)
    }

    /**
     * The outer author is always the current user with type USER, while the inner message carries
     * the message author's own type. Client data here is built with a null token, unlike the other
     * requests.
     */
    suspend fun createSendMessageRequestDto(event: MessageEvent.SendMessage): SendMessageRequestDto {
        val userId = user.id
        val status = AuthorType.USER
        val integrationId = conversationKitSettings.integrationId

        val clientDto: ClientDto = clientDtoProvider.create(
            integrationId,
            storage.getIntegrationId(),
            null
        )

        val authorDto: AuthorDto = AuthorDto(
            userId,
            status.value,
            clientDto,
            event.message.localId
        )

        val message = event.message
        val messageContent = message.content
        val author = message.author

        val sendMessageDto = when (messageContent) {
            is MessageContent.FormResponse -> {
                val formFields = messageContent.fields.map {
                    when (it) {
                        is Field.Text -> SendFieldResponseDto.Text(
                            it.id,
                            it.name,
                            it.label,
                            it.value
                        )

                        is Field.Email -> SendFieldResponseDto.Email(
                            it.id,
                            it.name,
                            it.label,
                            it.email
                        )

                        is Field.Select -> {
                            val fieldOptions = it.options.map { option ->
                                SendFieldSelectDto(option.id, option.text)
                            }
                            SendFieldResponseDto.Select(
                                it.id,
                                it.name,
                                it.label,
                                fieldOptions
                            )
                        }
                    }
                }

                SendMessageDto.FormResponse(
                    author.type.value,
                    message.metadata,
                    message.payload,
                    formFields,
                    messageContent.id
                )
            }

            is MessageContent.Text -> {
                SendMessageDto.Text(
                    author.type.value,
                    message.payload,
                    messageContent.text,
                    message.metadata
                )
            }

            else -> {
                // Only form responses and text are sent this way. Any other content throws
                // IllegalArgumentException, which processSendMessage catches and turns into a
                // FAILED message.
                throw IllegalArgumentException(
                    "Message with the ${messageContent.type} content type cannot be sent by this SDK"
                )
            }
        }

        return SendMessageRequestDto(authorDto, sendMessageDto)
    }

    /**
     * Builds the upload body with empty metadata and the file's uri, name, size and mime type. The
     * author carries the current user's id, the USER type and the given localId.
     */
    suspend fun createUploadFileRequestDto(
        localId: String,
        file: MessageContent.FileUpload
    ): UploadFileDto {
        val userId = user.id
        val authorType = AuthorType.USER

        val clientDto: ClientDto = clientDtoProvider.create(
            conversationKitSettings.integrationId,
            storage.getIntegrationId(),
            storage.getToken()
        )

        val authorDto: AuthorDto = AuthorDto(
            userId,
            authorType.value,
            clientDto,
            localId
        )

        return UploadFileDto(
            authorDto,
            MetadataDto(emptyMap()),
            Upload(file.uri, file.name, file.size, file.mimeType)
        )
    }
}
