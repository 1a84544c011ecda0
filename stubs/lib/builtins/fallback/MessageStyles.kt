// Stand-in for the Zendesk messaging UI's message cell styles (not served by any registry); the
// tree's copy of the UI names them builtins.fallback (MessageStyles, dim, backgroundDrawable).
// Pending and failed outbound messages show in a dimmed colour; a bubble's background follows its
// direction and whether it stands alone or in a group.
package builtins.fallback

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import chat.message.MessageDirection
import chat.message.MessageShape
import com.priratra.beesforce.R

object MessageStyles {
    /** The colour at 60% of its opacity. */
    @ColorInt
    fun dimmedColor(@ColorInt color: Int): Int = (((color ushr 24) * 3 / 5) shl 24) or (color and 0x00FFFFFF)

    @DrawableRes
    fun bubbleDrawable(shape: MessageShape, direction: MessageDirection): Int =
        when (direction) {
            MessageDirection.INBOUND ->
                if (shape == MessageShape.STANDALONE) R.drawable.zuia_message_cell_inbound_shape_single
                else R.drawable.zuia_message_cell_inbound_shape_group
            MessageDirection.OUTBOUND ->
                if (shape == MessageShape.STANDALONE) R.drawable.zuia_message_cell_outbound_shape_single
                else R.drawable.zuia_message_cell_outbound_shape_group
        }

    /** An image cell sits in the same bubble as text. */
    @DrawableRes
    fun imageCellStyle(shape: MessageShape, direction: MessageDirection): Int = bubbleDrawable(shape, direction)
}

@ColorInt
fun dim(@ColorInt color: Int): Int = MessageStyles.dimmedColor(color)

@DrawableRes
fun backgroundDrawable(shape: MessageShape, direction: MessageDirection): Int = MessageStyles.bubbleDrawable(shape, direction)

@DrawableRes
fun imageStyle(shape: MessageShape, direction: MessageDirection): Int = MessageStyles.imageCellStyle(shape, direction)
