/*
 * Builds the image cell state for an uploaded file from the message's direction and send status.
 * It starts from the incoming rendering's click handler and state, then overwrites the state with
 * colours, indicator visibility, URIs parsed from upload.b and the bubble style. It also replaces
 * the click handler. Status drives both the visuals and the click: PENDING shows the progress bar,
 * FAILED shows the image button and retries on click, and SENT reports upload.b as an IMAGE
 * result.
 */
package app.chat.messages

import android.net.Uri
import androidx.core.content.ContextCompat
import app.dispatchers.ResultListener
import app.message.MessageStatus
import app.messaging.MessageType
import builtins.fallback.MessageStyles
import chat.message.MessageDirection
import chat.message.MessageListItem
import com.priratra.beesforce.R
import imagecell.ImageCellView
import imagecell.ImageRendering
import zendesk.conversationkit.android.model.MessageContent

/**
 * Configures the [ImageCellView] rendering of a [MessageContent.FileUpload] from the message
 * direction and status.
 */
class FileUploadItemRendering(
    private val tint: Int?,
    private val view: ImageCellView,
    private val state: MessageListItem.MessageContainer,
    private val upload: MessageContent.FileUpload,
    private val onRetry: (MessageListItem.MessageContainer) -> Unit,
    private val actions: ResultListener
) : (ImageRendering) -> ImageRendering {

    override fun invoke(renderer: ImageRendering): ImageRendering {
        return ImageRendering.Builder().apply {
            onClick = renderer.onClick
            state = renderer.state
        }.let {
            val imageState = it.state
            // Falls back to the message colour resource when no tint was given. From here on this
            // local hides the constructor tint.
            val tint = tint ?: ContextCompat.getColor(view.context, R.color.zma_color_message)
            val direction = state.direction
            val status = state.status
            // Inbound text keeps the inbound colour whatever its status. Outbound text is full
            // strength only once SENT and is dimmed while PENDING or FAILED.
            val textColor = when {
                direction == MessageDirection.INBOUND ->
                    ContextCompat.getColor(view.context, R.color.zma_color_message_inbound_text)
                direction == MessageDirection.OUTBOUND && status == MessageStatus.SENT ->
                    ContextCompat.getColor(view.context, R.color.zma_color_message_outbound_text)
                else -> MessageStyles.dimmedColor(
                    ContextCompat.getColor(view.context, R.color.zma_color_message_outbound_text)
                )
            }
            // Example: an outbound PENDING message with a null tint gets dimmedColor of
            // zma_color_message. An outbound FAILED message ignores the tint and uses the dimmed
            // alert colour. The inner when has no else, so a new MessageStatus value needs its own
            // branch here.
            val tintColor = when {
                direction == MessageDirection.INBOUND ->
                    // For inbound messages, seek the icon tint to comply with inbound styling
                    ContextCompat.getColor(view.context, R.color.zma_color_message_inbound_background)
                else ->
                    // Otherwise, fall through to using tint directly, or an appropriately dimmed
                    // tint for outbound messages in alternate states
                    when (status) {
                        MessageStatus.PENDING -> MessageStyles.dimmedColor(tint)
                        MessageStatus.SENT -> {
                            // NOOP
                            tint
                        }
                        MessageStatus.FAILED ->
                            MessageStyles.dimmedColor(ContextCompat.getColor(view.context, R.color.zma_color_alert))
                    }
            }
            // Both URIs are parsed from the same upload.b string.
            val imageUri = Uri.parse(upload.b)
            val bitmapUri = Uri.parse(upload.b)
            val file = upload.e
            // At most one indicator is visible, since a status cannot be both FAILED and PENDING.
            // A SENT message shows neither.
            val imageButtonVisible = status == MessageStatus.FAILED
            val progressBarVisible = status == MessageStatus.PENDING
            // copy keeps any other fields of the incoming image state unchanged.
            it.state = imageState.copy(
                imageUri,
                bitmapUri,
                file,
                imageButtonVisible = imageButtonVisible,
                progressBarVisible = progressBarVisible,
                textColor = textColor,
                tintColor = tintColor,
                style = MessageStyles.imageCellStyle(state.shape, direction)
            )
            // The status is read when the click happens, from the container captured at
            // construction. A PENDING message ignores clicks.
            it.onClick = {
                if (state.status == MessageStatus.FAILED) {
                    onRetry(state)
                } else if (state.status == MessageStatus.SENT) {
                    actions.onResult(upload.b, MessageType.IMAGE)
                }
            }
            ImageRendering(it)
        }
    }
}
