/*
 * A frame view that shows an animated typing indicator on a message-cell background, whose color
 * comes from the held view state. The constructor styles the view, inflates it and starts the
 * animation. Each transform call replaces the state and repaints the background.
 */
package ui.typingindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.priratra.beesforce.R
import app.state3.StateTransformer
import app.ui.util.DrawableImageTarget

class TypingIndicatorCellView @JvmOverloads constructor(
    context: Context
) :
    FrameLayout(context, null, 0, 0),
    StateTransformer<TypingIndicatorViewState> {

    /**
     * The current state of the entire typing indicator cell.
     */
    private var state = TypingIndicatorViewState()

    init {
        // Applied before inflating so that the layout resolves attributes from this overlay; false
        // keeps any values the theme already sets.
        context.theme.applyStyle(
            R.style.ThemeOverlay_ZendeskComponents_TypingIndicatorCellStyle,
            false
        )
        inflate(context, R.layout.zuia_view_typing_indicator_cell, this)
        attachTypingIndicator()
        transform(IdentityRenderingUpdate)
    }

    override fun transform(renderingUpdate: (TypingIndicatorViewState) -> TypingIndicatorViewState) {
        state = renderingUpdate(state)
        renderBackground()
    }

    private fun renderBackground() {
        // The background is reloaded on every render. The tint is applied only when the state has
        // a color and the drawable is a GradientDrawable; otherwise the shape keeps its own color.
        setBackgroundResource(R.drawable.zuia_message_cell_inbound_shape_single)
        if (background != null) {
            backgroundColor(state)?.let {
                (background as? GradientDrawable)?.setColor(it)
            }
        }
    }

    private fun backgroundColor(state: TypingIndicatorViewState): Int? {
        return state.state.backgroundColor
    }

    private fun attachTypingIndicator() {
        val typingIndicator = findViewById<ImageView>(R.id.zuia_typing_indicator)!!
        val animatedDrawable = AnimatedVectorDrawableCompat.create(typingIndicator.context, R.drawable.zuia_animation_typing_indicator)!!
        animatedDrawable.registerAnimationCallback(DrawableImageTarget(typingIndicator, animatedDrawable))
        typingIndicator.setImageDrawable(animatedDrawable)
        animatedDrawable.start()
    }
}
