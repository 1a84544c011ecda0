/*
 * Builds a file cell's state from the file's fields and the message's direction, status and shape,
 * without reading the incoming state's values.
 */
package app.chat.messages

import android.net.Uri
import androidx.core.content.ContextCompat
import app.filestate.FileCellView
import app.filestate.FileState
import app.message.MessageStatus
import app.util.extractFileName
import builtins.fallback.backgroundDrawable
import builtins.fallback.dim
import chat.message.MessageDirection
import chat.message.MessageListItem
import com.priratra.beesforce.R
import zendesk.conversationkit.android.model.MessageContent

class FileStateMapper(
    private val file: MessageContent.File,
    private val messageIndex: Int,
    private val message: MessageListItem.MessageContainer,
    private val view: FileCellView,
    private val defaultColor: Int
) : Function1<FileState, FileState> {
    override fun invoke(state: FileState): FileState {
        val urlName = extractFileName(file.d)
        // Prefers a name query parameter in the file's d value, e.g. a value ending in
        // ?name=report.pdf yields report.pdf. It falls back to extractFileName's result when the
        // parameter is absent or parsing throws NullPointerException.
        val actualName = try {
            Uri.parse(file.d).getQueryParameter("name") ?: urlName
        } catch (ignored: NullPointerException) {
            urlName
        }

        val size = file.f
        // FileCellRenderer passes its chosen text color as messageIndex, and it serves for both
        // icon and name.
        val icon = messageIndex
        val name = messageIndex
        // Inbound bubbles use the inbound background. Otherwise PENDING dims defaultColor, SENT
        // keeps it, and any other status uses the dimmed alert color.
        val background = when {
            message.direction == MessageDirection.INBOUND -> ContextCompat.getColor(
                view.context, R.color.zma_color_message_inbound_background
            )
            message.status == MessageStatus.PENDING -> dim(defaultColor)
            message.status == MessageStatus.SENT -> defaultColor
            else /* FAILED */ -> dim(
                ContextCompat.getColor(view.context, R.color.zma_color_alert)
            )
        }

        return FileState.create(
            actualName, size, icon, name, background, backgroundDrawable(
                message.shape,
                message.direction
            )
        )
    }
}
