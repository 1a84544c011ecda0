/*
 * Rebuilds the rendering of an uploading file with the same color choices as FileCellRenderer. It
 * hands the builder a FileUploadStateMapper and ends with a RetryOnFailureAction. The copied
 * action and state go into the builder first, and the retry action then replaces the copied
 * action.
 */
package app.chat.messages

import androidx.core.content.ContextCompat
import app.filestate.FileCellView
import app.filestate.FileStateHolder
import app.message.MessageStatus
import builtins.fallback.dim
import chat.message.MessageDirection
import chat.message.MessageListItem
import com.priratra.beesforce.R
import zendesk.conversationkit.android.model.MessageContent

class FileUploadCellRenderer(
    private val color: Int?,
    private val fileCellView: FileCellView,
    private val message: MessageListItem.MessageContainer,
    private val upload: MessageContent.FileUpload,
    private val onRetry: (MessageListItem.MessageContainer) -> Unit
) : Function1<FileStateHolder, FileStateHolder> {
    override fun invoke(fileRendering: FileStateHolder): FileStateHolder {
        // A null color falls back to zma_color_message and becomes the mapper's default bubble
        // color, which the mapper dims while PENDING.
        val background = color ?: ContextCompat.getColor(
            fileCellView.context, R.color.zma_color_message
        )
        // Text color for the icon and the file name
        val stateNameAndIconColor = when {
            // Only inbound messages or outbound SENT messages get an undimmed text color; a
            // pending or failed upload gets the outbound color through dim.
            message.direction == MessageDirection.INBOUND -> ContextCompat.getColor(
                fileCellView.context, R.color.zma_color_message_inbound_text
            )
            message.direction == MessageDirection.OUTBOUND && message.status == MessageStatus.SENT -> ContextCompat.getColor(
                fileCellView.context, R.color.zma_color_message_outbound_text
            )
            else -> dim(
                ContextCompat.getColor(
                    fileCellView.context, R.color.zma_color_message_outbound_text
                )
            )
        }
        return FileStateHolder(FileStateHolder.Builder().apply {
            action = fileRendering.defaultAction
            state = fileRendering.fileState
            update(
                FileUploadStateMapper(
                    upload, stateNameAndIconColor, message, fileCellView, background
                )
            )
            action = RetryOnFailureAction(onRetry, message)
        })
    }
}
