/*
 * Fills an image cell state from the image's fields, the view's resources and the message's
 * direction and shape. It uses copy, so every other field of the incoming state is kept.
 */
package app.chat.messages

import android.net.Uri
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import builtins.fallback.imageStyle
import chat.message.MessageDirection
import chat.message.MessageListItem
import com.priratra.beesforce.R
import imagecell.ImageCellState
import zendesk.conversationkit.android.model.MessageContent

class ImageStateMapper(
    private val image: MessageContent.Image,
    private val viewGroup: ViewGroup,
    private val message: MessageListItem.MessageContainer
) : Function1<ImageCellState, ImageCellState> {
    override fun invoke(state: ImageCellState): ImageCellState {
        val imageUri = Uri.parse(image.c)
        // A null d gives a null fallbackUri instead of a parsed one.
        val fallbackUri = image.d?.let { Uri.parse(it) }
        val caption = image.e
        val description = image.b
        val errorText = viewGroup.context.getString(R.string.zma_image_loading_error)
        // Inbound messages tint with the inbound text color, and all others with the outbound text
        // color.
        val tintColor = ContextCompat.getColor(
            viewGroup.context,
            if (message.direction == MessageDirection.INBOUND) R.color.zma_color_message_inbound_text else R.color.zma_color_message_outbound_text
        )
        val style = imageStyle(message.shape, message.direction)
        return state.copy(
            imageUri = imageUri,
            fallbackUri = fallbackUri,
            caption = caption,
            description = description,
            tintColor = tintColor,
            errorText = errorText,
            style = style
        )
    }
}
