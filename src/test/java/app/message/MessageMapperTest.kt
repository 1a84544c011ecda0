/*
 * Checks MessageMapper on two paths. toMessage turns a REST MessageDto into a sent Message. It
 * reads the received time in seconds, keeps only the actions it recognises, and falls back to the
 * DTO's fallback text when the content type is unknown. prepareReceived fills a form response's
 * fields from the form it answers, found by id among the conversation's messages. The message
 * helper gives every agent message the same zero date, so only id and content differ.
 */
package app.message

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.conversationkit.android.internal.rest.model.MessageActionDto
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.FieldOption
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageContent

/** Support chat: messages the agent sends are mapped for the conversation screen. */
@RunWith(RobolectricTestRunner::class)
class MessageMapperTest {

    private val agent = Author("agent-1", AuthorType.BUSINESS, "Agent")

    private fun message(id: String, content: MessageContent) =
        Message(id, agent, MessageStatus.SENT, null, Date(0), content)

    @Test
    fun receivedMessagesAreSentTextWithTheirActionsOrTheirFallbackText() {
        val text = MessageDto(
            "m-1", "agent-1", "business", f = 1.5, g = "text", h = "Pick one",
            r = listOf(MessageActionDto("r-1", "reply", "Yes", payload = "YES"), MessageActionDto("x-1", "unknown")),
        )
        val mapped = MessageMapper.toMessage(text, null, "local-1")
        assertEquals(MessageStatus.SENT, mapped.status)
        // f is 1.5 seconds after the epoch, which becomes Date(1500) in milliseconds.
        assertEquals(Date(1500), mapped.received)
        assertEquals(AuthorType.BUSINESS, mapped.author.type)
        // The reply keeps its id, text and payload; the action of unknown type x-1 is left out.
        assertEquals(MessageContent.Text("Pick one", listOf(MessageAction.Reply("r-1", "Yes", "YES"))), mapped.content)

        val unknown = MessageDto("m-2", "agent-1", "business", g = "location", i = "Our store")
        // A location message is not mapped as its own content, so the fallback text i becomes
        // plain Text.
        assertEquals(MessageContent.Text("Our store"), MessageMapper.toMessage(unknown, null, "m-2").content)
        // A whitespace-only fallback counts as no text, so the result is Unsupported rather than
        // an empty Text.
        assertEquals(MessageContent.Unsupported(), MessageMapper.toMessage(unknown.copy(i = " "), null, "m-2").content)
    }

    @Test
    fun aFormResponseTakesTheDefinitionOfTheFormItAnswers() {
        val options = listOf(FieldOption("a", "A"), FieldOption("b", "B"))
        val form = message("form-1", MessageContent.Form(listOf(Field.Select("f-1", "choice", "Choice", "Pick", options, 1))))
        val answer = Field.Select("f-1", "choice", "Choice", options = listOf(options[1]))
        val response = message("r-1", MessageContent.FormResponse("form-1", listOf(answer)))

        // The answer carries only its chosen option. The prepared field takes the rest from the
        // form's field f-1 ("Pick", the option list and 1) and keeps the selection.
        val prepared = MessageMapper.prepareReceived(response, Conversation("c-1", messages = listOf(form)))
        assertEquals(
            MessageContent.FormResponse("form-1", listOf(Field.Select("f-1", "choice", "Choice", "Pick", options, 1, listOf(options[1])))),
            prepared.content,
        )
        // Without its form in the conversation, the response stays as it came.
        assertEquals(response, MessageMapper.prepareReceived(response, Conversation("c-1")))
    }
}
