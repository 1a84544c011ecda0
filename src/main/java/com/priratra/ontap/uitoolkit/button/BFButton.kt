/*
 * Custom button that inflates its own layout and sets its background, text color, text size, icon
 * tint and loading dots from four properties: type, width, size and state. XML attributes are read
 * once in init. The setters of type, width and state each call updateStyle, which picks resources
 * from the current combination. The state setter also switches between text and loading dots and,
 * through setElementsEnabled, sets the enabled flag of the view and its children. Clicks land on
 * the inner container, which forwards them to the listener last passed to setOnClickListener.
 */
package com.priratra.ontap.uitoolkit.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.state5.ButtonWidth
import app.state5.ImageSize
import app.state5.LoadState

import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton.ButtonType.DESTRUCTIVE
import com.priratra.ontap.uitoolkit.button.BFButton.ButtonType.LIGHT
import com.priratra.ontap.uitoolkit.button.BFButton.ButtonType.PRIMARY
import com.priratra.ontap.uitoolkit.button.BFButton.ButtonType.TINTED
import com.priratra.ontap.uitoolkit.loading.BFLoadingDots

import databinding.BFButtonBinding

class BFButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * id is the integer matched against the type attribute in init; a value that matches no id
     * falls back to PRIMARY.
     */
    enum class ButtonType(var id: Int) {
        PRIMARY(DEFAULT_STYLE_ID), LIGHT(1), TINTED(2), DESTRUCTIVE(3)
    }

    // Inflates the layout, adds it as child and binds its required views.
    private val binding: BFButtonBinding = LayoutInflater.from(context)
        .inflate(R.layout.bf_button, this, false)
        .let { view ->
            addView(view)
            val root = view as ConstraintLayout
            var missingId = R.id.bf_button_icon
            val iconView = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (iconView != null) {
                missingId = R.id.bf_button_loading
                val loadingDots = ViewBindings.findChildViewById<BFLoadingDots>(view, missingId)
                if (loadingDots != null) {
                    missingId = R.id.bf_button_text
                    val textView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (textView != null) {
                        // The same root view serves as both the binding root and its container.
                        return@let BFButtonBinding(root, root, iconView, loadingDots, textView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    /**
     * The container's listener reads this field at click time, so a listener set after updateStyle
     * still takes effect.
     */
    @JvmField var clickListener: OnClickListener? = null

    /**
     * Has no setter logic; a new size is applied only on the next updateStyle or LOADING state.
     */
    var size: ImageSize = ImageSize.LARGE
    var icon: Drawable? = null
        set(value) {
            field = value

            binding.icon.apply {
                // A null drawable clears the image and hides the icon so it takes no space.
                value?.let {
                    setImageDrawable(it)
                    visibility = View.VISIBLE
                } ?: run {
                    setImageDrawable(null)
                    visibility = View.GONE
                }
            }
        }

    var type: ButtonType = PRIMARY
        set(value) {
            field = value

            updateStyle()
        }

    var width: ButtonWidth = ButtonWidth.DYNAMIC
        set(value) {
            field = value

            updateStyle()
        }

    var state: LoadState = LoadState.DEFAULT
        set(value) {
            field = value

            when (value) {
                LoadState.DEFAULT -> {
                    setElementsEnabled(true)
                    binding.text.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE
                }
                // LOADING hides the text but leaves the enabled flags as they were, so a button
                // that was enabled stays clickable while loading.
                LoadState.LOADING -> {
                    binding.text.visibility = View.GONE
                    // The dots copy the current size and type, so set those before switching to
                    // LOADING; for example, TINTED gives ORANGE dots.
                    binding.loading.size = size
                    binding.loading.type = when (type) {
                        PRIMARY, TINTED -> BFLoadingDots.LoadingDotsType.ORANGE
                        LIGHT -> BFLoadingDots.LoadingDotsType.LIGHT
                        DESTRUCTIVE -> BFLoadingDots.LoadingDotsType.DESTRUCTIVE
                    }
                    binding.loading.visibility = View.VISIBLE
                }
                LoadState.INACTIVE -> {
                    setElementsEnabled(false)
                    binding.text.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE
                }
                else -> {}
            }

            // Every state change restyles, including LoadState values that the branches above do
            // not handle.
            updateStyle()
        }

    var text: String
        get() = binding.text.text?.toString().orEmpty()
        set(value) {
            binding.text.text = value
        }

    init {
        // Attributes are read by their position in R.styleable.BFButton, and -1 stands for an
        // absent value; anything without a match falls back through ?: to the default, so type 2
        // gives TINTED while 7 gives PRIMARY.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.BFButton, 0, 0)
        try {
            // Order matters: size is read before type so the restyle in type's setter uses it, and
            // type is read before state so the loading dots get the right color.
            text = a.getString(0) ?: ""
            size = ImageSize.fromId(a.getInt(2, -1)) ?: ImageSize.LARGE
            type = a.getInt(4, -1).let { typeId ->
                ButtonType.values().firstOrNull { it.id == typeId }
            } ?: ButtonType.PRIMARY
            state = LoadState.fromId(a.getInt(3, -1)) ?: LoadState.DEFAULT
            width = a.getInt(5, -1).let { widthId ->
                ButtonWidth.values().firstOrNull { it.id == widthId }
            } ?: ButtonWidth.DYNAMIC
            icon = a.getDrawable(1)
        } finally {
            a.recycle()
        }
    }

    /**
     * Calls super.setEnabled because the overridden setEnabled sets state, whose setter calls back
     * here and would recurse.
     */
    private fun setElementsEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.container.isEnabled = enabled
        binding.text.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabling always returns to DEFAULT, so it also ends a LOADING state.
        state = if (enabled) LoadState.DEFAULT else LoadState.INACTIVE
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The outer view keeps the listener too, and the stored copy lets the container forward
        // its clicks.
        super.setOnClickListener(l)
        clickListener = l
    }

    @ColorRes
    fun getColorRes() = when (type) {
        PRIMARY -> R.color.bf_button_primary_colors
        TINTED -> R.color.bf_button_tinted_colors
        LIGHT -> R.color.bf_button_light_colors
        DESTRUCTIVE -> R.color.bf_button_destructive_colors
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateStyle() {
        // FIXED width ignores size and uses the fixed-width background with font_size_m. DYNAMIC
        // picks by size: TINTED with SMALL gives the tinted small background with font_size_s, and
        // any size other than SMALL or MEDIUM uses the large background.
        val styleResources = when (type) {
            PRIMARY -> {
                if (width == ButtonWidth.DYNAMIC) {
                    when (size) {
                        ImageSize.SMALL -> StyleResources(R.drawable.bf_button_primary_small_states, R.dimen.font_size_s)
                        ImageSize.MEDIUM -> StyleResources(R.drawable.bf_button_primary_medium_states, R.dimen.font_size_m)
                        else -> StyleResources(R.drawable.bf_button_primary_large_states, R.dimen.font_size_m)
                    }
                } else {
                    StyleResources(R.drawable.bf_button_primary_fixed_width_states, R.dimen.font_size_m)
                }
            }
            TINTED -> {
                if (width == ButtonWidth.DYNAMIC) {
                    when (size) {
                        ImageSize.SMALL -> StyleResources(R.drawable.bf_button_tinted_small_states, R.dimen.font_size_s)
                        ImageSize.MEDIUM -> StyleResources(R.drawable.bf_button_tinted_medium_states, R.dimen.font_size_m)
                        else -> StyleResources(R.drawable.bf_button_tinted_large_states, R.dimen.font_size_m)
                    }
                } else {
                    StyleResources(R.drawable.bf_button_tinted_fixed_width_states, R.dimen.font_size_m)
                }
            }
            LIGHT -> {
                if (width == ButtonWidth.DYNAMIC) {
                    when (size) {
                        ImageSize.SMALL -> StyleResources(R.drawable.bf_button_light_small_states, R.dimen.font_size_s)
                        ImageSize.MEDIUM -> StyleResources(R.drawable.bf_button_light_medium_states, R.dimen.font_size_m)
                        else -> StyleResources(R.drawable.bf_button_light_large_states, R.dimen.font_size_m)
                    }
                } else {
                    StyleResources(R.drawable.bf_button_light_fixed_width_states, R.dimen.font_size_m)
                }
            }
            DESTRUCTIVE -> {
                if (width == ButtonWidth.DYNAMIC) {
                    when (size) {
                        ImageSize.SMALL -> StyleResources(R.drawable.bf_button_destructive_small_states, R.dimen.font_size_s)
                        ImageSize.MEDIUM -> StyleResources(R.drawable.bf_button_destructive_medium_states, R.dimen.font_size_m)
                        else -> StyleResources(R.drawable.bf_button_destructive_large_states, R.dimen.font_size_m)
                    }
                } else {
                    StyleResources(R.drawable.bf_button_destructive_fixed_width_states, R.dimen.font_size_m)
                }
            }
        }

        binding.container.apply {
            // Reassigned on every restyle; the lambda reads clickListener only when a click
            // arrives.
            setOnClickListener { clickListener?.onClick(it) }

            background = ContextCompat.getDrawable(context, styleResources.backgroundRes)
        }

        if (width == ButtonWidth.FIXED) {
            // Inside apply, width and height are the layout params' fields, not this button's
            // width property; the height is the spacing_48 dimension in pixels.
            binding.container.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = resources.getDimension(R.dimen.spacing_48).toInt()
            }
        }

        binding.text.apply {
            setTextColor(resources.getColorStateList(getColorRes(), context.theme))
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(styleResources.textSizeRes))
        }

        binding.icon.imageTintList = resources.getColorStateList(getColorRes(), context.theme)
    }

    /**
     * Pairs a background drawable resource with a text size dimension resource.
     */
    class StyleResources(val backgroundRes: Int, val textSizeRes: Int)

    companion object {
        const val DEFAULT_STYLE_ID = 0
    }
}
