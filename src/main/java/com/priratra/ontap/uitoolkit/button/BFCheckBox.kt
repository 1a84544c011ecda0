/*
 * A CheckBox that adds two custom drawable states, intermediate and error, and pins its button
 * drawable, background and typeface to fixed resources whatever argument callers pass. Both flags
 * are read from styled attributes at construction, and each change calls refreshDrawableState,
 * which runs onCreateDrawableState to merge the extra state so the state-list drawable can react.
 */
package com.priratra.ontap.uitoolkit.button

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.CheckBox
import com.priratra.beesforce.R
import com.priratra.beesforce.R.styleable as Styleables

class BFCheckBox(context: Context, attrs: AttributeSet?) :
    CheckBox(context, attrs){

    /**
     * Every assignment refreshes the drawable state, even when the value is unchanged; when true
     * it takes precedence over hasError.
     */
    var intermediate: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /**
     * Java callers see this setter as setError; it refreshes only when the value actually changes.
     */
    @set:JvmName("setError")
    var hasError = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }


    init {
        context.obtainStyledAttributes(attrs, Styleables.checkBox).also {
            try {
                // Index 1 of the checkBox styleable feeds intermediate and index 0 the error flag,
                // both defaulting to false.
                intermediate = it.getBoolean(1, false)
                hasError = it.getBoolean(0,false)
                refreshDrawableState()
            }
            finally {
                it.recycle()
            }

        }
    }
    /**
     * The passed drawable is ignored.
     */
    override fun setButtonDrawable(drawable: Drawable?) {
        super.setButtonDrawable(context.getDrawable(R.drawable.bf_checkbox_state))
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because the when below merges at most one custom state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // With both flags true only the intermediate state is merged.
        when {
            intermediate -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.bf_checkbox_state_intermediate))
            }
            hasError -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.bf_checkbox_error))
            }
        }
        return drawableState
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Padding and size are applied only for non-blank text; setting blank text later leaves
        // the earlier padding in place.
        if (!getText().isBlank()) {
            setPadding(
                resources.getDimension(R.dimen.spacing_4).toInt(),
                0,
                0,
                0
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_s))
        }
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(ColorDrawable(context.getColor(android.R.color.transparent)))
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(context.resources.getFont(R.font.barlow_medium))
    }
}
