/*
 * Turns an image message into a file-style cell. The cell carries a display name, image.f, colours
 * and a bubble drawable, plus a click that hands image.c to onFileClick. Colours follow direction
 * and status: inbound uses inbound colours, and outbound SENT uses full colours. Other outbound
 * states are dimmed, and FAILED tints with the dimmed alert colour. The new FileState is produced
 * by the block passed to the builder's update, on top of the holder's existing file state.
 */
package app.chat.messages

import android.net.Uri
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.filestate.FileState
import app.filestate.FileStateHolder
import app.message.MessageStatus
import app.util.extractFileName
import builtins.fallback.MessageStyles
import chat.message.MessageDirection
import chat.message.MessageListItem
import com.priratra.beesforce.R
import zendesk.conversationkit.android.model.MessageContent

class ImageCellRendering(
    private val tint: Int?,
    private val layout: LinearLayout,
    private val state: MessageListItem.MessageContainer,
    private val image: MessageContent.Image,
    private val onFileClick: (url: String) -> Unit,
) : (FileStateHolder) -> FileStateHolder {
    override fun invoke(holder: FileStateHolder): FileStateHolder {
        // A null tint falls back to the message colour resource.
        val tint = tint ?: ContextCompat.getColor(layout.context, R.color.zma_color_message)
        val direction = state.direction
        val textColor = when {
            direction == MessageDirection.INBOUND ->
                ContextCompat.getColor(
                    layout.context,
                    R.color.zma_color_message_inbound_text
                )
            direction == MessageDirection.OUTBOUND && state.status == MessageStatus.SENT ->
                ContextCompat.getColor(
                    layout.context,
                    R.color.zma_color_message_outbound_text
                )
            else ->
                MessageStyles.dimmedColor(
                    ContextCompat.getColor(
                        layout.context,
                        R.color.zma_color_message_outbound_text
                    )
                )
        }

        val fileState = FileStateHolder.Builder().apply {
            // This copied action is overwritten at the end of the block by one that passes image.c
            // to onFileClick.
            action = holder.defaultAction

            // Here this.state is the builder's file state. Elsewhere state means the message
            // container, which inside this block needs the qualified this.
            this.state = holder.fileState
            update {
                val fileName = extractFileName(image.c)
                // A name query parameter on image.c takes precedence over the extractFileName
                // result. For example, a URI ending in ?name=report shows report. Without that
                // parameter, or on a NullPointerException, the extracted name is used. Any other
                // exception still propagates.
                val displayName = try {
                    Uri.parse(image.c).getQueryParameter("name") ?: fileName
                } catch (e: NullPointerException) {
                    fileName
                }
                // Same rule as the text cell: inbound uses the inbound background, outbound
                // PENDING dims the tint, and outbound FAILED dims the alert colour.
                val tintColor = when {
                    direction == MessageDirection.INBOUND ->
                        // For inbound messages, seek the icon tint to comply with inbound styling
                        ContextCompat.getColor(
                            layout.context,
                            R.color.zma_color_message_inbound_background
                        )
                    else ->
                        // Otherwise, fall through to using tint directly, or an appropriately dimmed
                        // tint for outbound messages in alternate states
                        when (this@ImageCellRendering.state.status) {
                            MessageStatus.PENDING -> MessageStyles.dimmedColor(tint)
                            MessageStatus.SENT -> {
                                // NOOP
                                tint
                            }
                            MessageStatus.FAILED ->
                                MessageStyles.dimmedColor(
                                    ContextCompat.getColor(
                                        layout.context,
                                        R.color.zma_color_alert
                                    )
                                )
                        }
                }

                // The same textColor fills both colour arguments that precede tintColor.
                FileState.create(displayName, image.f, textColor, textColor, tintColor, MessageStyles.bubbleDrawable(this@ImageCellRendering.state.shape, direction))
            }
            action = {
                onFileClick.invoke(image.c)
            }
        }.let {
            FileStateHolder(it)
        }
        return fileState
    }
}
