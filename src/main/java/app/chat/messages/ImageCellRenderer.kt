/*
 * Rebuilds an image rendering by copying the incoming click listener and state and running the
 * state through ImageStateMapper. It then replaces the listener with an ImageClickListener that
 * forwards taps only for sent messages.
 */
package app.chat.messages

import app.dispatchers.ResultListener
import chat.message.MessageListItem
import imagecell.ImageRendering
import zendesk.conversationkit.android.model.MessageContent
import android.widget.LinearLayout

class ImageCellRenderer(
    private val image: MessageContent.Image,
    private val layout: LinearLayout,
    private val message: MessageListItem.MessageContainer,
    private val attachmentListener: ResultListener
) : Function1<ImageRendering, ImageRendering> {
    override fun invoke(imageRendering: ImageRendering): ImageRendering {
        val builder = ImageRendering.Builder()
        builder.imageClickListener = imageRendering.imageClickListener
        builder.state = imageRendering.state
        // Mapping the copied state keeps any fields that the mapper's copy leaves unchanged.
        builder.state = ImageStateMapper(image, layout, message).invoke(builder.state)
        builder.imageClickListener = ImageClickListener(message, attachmentListener)
        return ImageRendering(builder)
    }
}
