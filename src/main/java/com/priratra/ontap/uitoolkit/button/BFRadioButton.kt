/*
 * Styles a radio button with a fixed font, button drawable, transparent background and padding,
 * plus an error flag. The error flag is read from XML and can be changed with setError. When the
 * flag is set, it switches the text color and adds a custom drawable state so selectors can style
 * the error case.
 */
package com.priratra.ontap.uitoolkit.button

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RadioButton
import com.priratra.beesforce.R
import com.priratra.beesforce.R.styleable as Styleable

class BFRadioButton(context: Context, attrs: AttributeSet?) : RadioButton(context, attrs) {
    var hasError: Boolean = false
        private set

    init {
        context.obtainStyledAttributes(
            attrs,
            Styleable.BFRadioButton,
        ).apply {
            try {
                // When the value is false, the early return in setError means init sets no text
                // color.
                setError(getBoolean(0, false))
                refreshDrawableState()
            } finally {
                recycle()
            }
        }

        // Runs after the superclass constructor, so this start padding replaces any padding from
        // XML and sets the other sides to 0.
        setPadding(resources.getDimension(R.dimen.spacing_4).toInt(), 0, 0, 0)
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_m))
    }

    fun setError(hasError: Boolean) {
        // Skips a repeated value, so the text color and drawable state are only refreshed on a
        // real change.
        if (this.hasError == hasError) return

        this.hasError = hasError

        setTextColor(
            context.getColor(
                if (hasError) {
                    R.color.color_status_alert
                } else {
                    R.color.color_text_01
                },
            ),
        )

        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for the error attribute.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) mergeDrawableStates(drawableState, intArrayOf(R.attr.bf_radiobutton_error))
        return drawableState
    }

    /**
     * Any drawable passed in is ignored; the background is always transparent.
     */
    override fun setBackground(drawable: Drawable?) {
        super.setBackground(
            ColorDrawable(
                context.getColor(android.R.color.transparent),
            ),
        )
    }

    /**
     * Any drawable passed in is ignored; the button always uses bf_radio_button_state.
     */
    override fun setButtonDrawable(drawable: Drawable?) {
        super.setButtonDrawable(context.getDrawable(R.drawable.bf_radio_button_state))
    }

    /**
     * Any typeface passed in is ignored; the font is always barlow_medium.
     */
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(context.resources.getFont(R.font.barlow_medium))
    }
}
