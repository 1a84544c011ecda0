/*
 * Builds the receipt shown under a message: a label chosen from direction, status and age, paired
 * with an icon chosen from status alone. Age is measured against currentTimeProvider, strings come
 * from the context supplied by contextProvider, and older times are formatted through
 * timestampFormatter.b.
 */
package app.chat.state

import android.content.Context
import com.priratra.beesforce.R
import chat.message.MessageDirection
import chat.message.MessageReceipt
import chat.message.ReceiptIcon
import `as`.ContextProvider
import zendesk.conversationkit.android.model.Message
import app.message.MessageStatus
import app.message.MessageContentType

internal class MessageLabelFormatter(
    val contextProvider: ContextProvider,
    val timestampFormatter: MessageTimestampFormatter,
) {
    val currentTimeProvider: () -> Long = CurrentTimeMillisProvider

    fun formatLabel(
        message: Message,
        direction: MessageDirection,
    ): MessageReceipt {
        // Uses d when set and otherwise e; the same value feeds both the age check and any
        // formatted label.
        val messageTimestamp = message.d ?: message.e
        // Messages from the last minute get a relative label instead of a timestamp
        val isRecent = currentTimeProvider() - messageTimestamp.time <= 60000L
        val messageStatus = message.c
        val context = contextProvider.context as Context

        // For outbound messages, the pending and failed states take priority over recency, so a
        // message that failed seconds ago still shows the tap-to-retry label.
        val label = if (direction == MessageDirection.OUTBOUND) {
            when {
                messageStatus == MessageStatus.PENDING -> {
                    context.getString(R.string.zuia_conversation_message_label_sending)
                }
                messageStatus == MessageStatus.FAILED -> {
                    context.getString(R.string.zuia_conversation_message_label_tap_to_retry)
                }
                isRecent -> {
                    context.getString(R.string.zuia_conversation_message_label_sent_relative)
                }
                else -> {
                    val formattedTimestamp = timestampFormatter.b(messageTimestamp)
                    context.getString(R.string.zuia_conversation_message_label_sent_absolute, formattedTimestamp)
                }
            }
        } else if (
            messageStatus == MessageStatus.FAILED &&
            (message.f.a == MessageContentType.FORM || message.f.a == MessageContentType.FORM_RESPONSE)
        ) {
            // Reached only for inbound failed form or form-response messages; other inbound
            // failures fall through to the recency or timestamp labels.
            context.getString(R.string.zma_form_submission_error)
        } else if (isRecent) {
            context.getString(R.string.zuia_conversation_message_label_just_now)
        } else {
            timestampFormatter.b(messageTimestamp)
        }

        val icon = when (messageStatus) {
            MessageStatus.PENDING -> ReceiptIcon.TAIL_SENDING
            MessageStatus.SENT -> ReceiptIcon.TAIL_SENT
            MessageStatus.FAILED -> ReceiptIcon.FAILED
        }
        return MessageReceipt(label, icon)
    }
}
