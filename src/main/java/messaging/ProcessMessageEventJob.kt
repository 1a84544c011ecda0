/*
 * Maps one message DTO to a message and emits it on the client's message event collector as
 * MessageReceived for the channel. The mapper's third argument is x.c when present, otherwise a.
 */
package messaging

import app.conversationkit.store.MessageEvent
import app.message.MessageMapper
import messaging.DefaultFayeConnection as SunCoFayeClient
import zendesk.conversationkit.android.internal.rest.model.MessageDto

class ProcessMessageEventJob(
    private val client: SunCoFayeClient,
    private val channelId: String,
    private val messageDto: MessageDto
) {
    suspend fun process() {
        MessageMapper.toMessage(
            messageDto,
            null,
            messageDto.x?.c ?: messageDto.a
        ).also {
            client.messageEventCollector.emit(MessageEvent.MessageReceived(channelId, it))
        }
    }
}
