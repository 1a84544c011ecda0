/*
 * Builds the file cell state for an upload from its c and d values and the message's direction,
 * status and shape, without reading the incoming state.
 */
package app.chat.messages

import androidx.core.content.ContextCompat
import app.filestate.FileCellView
import app.filestate.FileState
import app.message.MessageStatus
import builtins.fallback.backgroundDrawable
import builtins.fallback.dim
import chat.message.MessageDirection
import chat.message.MessageListItem
import com.priratra.beesforce.R
import zendesk.conversationkit.android.model.MessageContent

class FileUploadStateMapper(
    private val upload: MessageContent.FileUpload,
    private val messageIndex: Int,
    private val message: MessageListItem.MessageContainer,
    private val view: FileCellView,
    private val defaultColor: Int
) : Function1<FileState, FileState> {
    override fun invoke(state: FileState): FileState {
        val name = upload.c
        val size = upload.d
        // The caller's text color arrives as messageIndex and is used for both icon and text.
        val icon = messageIndex
        val textColor = messageIndex
        val context = view.context
        // Example: an outbound upload still PENDING gets dim(defaultColor), and once SENT it gets
        // defaultColor. Any other status, FAILED included, gets the dimmed alert color, while
        // inbound always uses the inbound background.
        val background =
            when {
                message.direction == MessageDirection.INBOUND -> ContextCompat.getColor(
                    context, R.color.zma_color_message_inbound_background
                )
                message.status == MessageStatus.PENDING -> dim(defaultColor)
                message.status == MessageStatus.SENT -> defaultColor
                else /* FAILED */ -> dim(
                    ContextCompat.getColor(context, R.color.zma_color_alert)
                )
            }
        return FileState.create(
            name, size, icon, textColor, background, backgroundDrawable(
                message.shape, message.direction
            )
        )
    }
}
