/*
 * Builds a text link with optional leading or trailing icons and loading dots. It inflates a
 * layout and wires the child views into a binding by hand. Init reads the XML attributes and
 * assigns them through setters that update the child views. The state and iconProperty setters
 * both end in updateAppearance, which sets the text style and colors, and in updateIconVisibility,
 * which shows at most one icon view. setEnabled is routed through state, so the enabled flag and
 * the state property change together.
 */
package com.priratra.ontap.uitoolkit.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.TextLinkBinding
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.loading.BFLoadingDots
import ui.clicklisteners.TextLinkClickListener
import app.state5.ImageSize
import app.state5.LoadState
import com.priratra.beesforce.R.styleable as Styleable

class BFTextLink(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Matched by id against the XML attribute at index 2; an absent or unknown value falls back to
     * NO_ICON.
     */
    enum class IconProperty(var id: Int) {
        NO_ICON(0),
        LEADING(1),
        TRAILING(2);

        companion object
    }

    private val binding: TextLinkBinding
    private val textView: TextView

    var size: ImageSize = ImageSize.LARGE
        set(value) {
            field = value

            updateAppearance()
        }

    /**
     * LOADING leaves the enabled flags as they were and swaps the text for the dots.
     */
    var state: LoadState = LoadState.DEFAULT
        set(value) {
            field = value

            when (value) {
                LoadState.DEFAULT -> {
                    setElementsEnabled(true)
                    textView.visibility = VISIBLE
                    binding.loading.visibility = GONE
                }
                LoadState.LOADING -> {
                    textView.visibility = GONE
                    binding.loading.visibility = VISIBLE
                }
                LoadState.INACTIVE -> {
                    setElementsEnabled(false)
                    textView.visibility = VISIBLE
                    binding.loading.visibility = GONE
                }
            }

            updateAppearance()
            updateIconVisibility()
        }

    var iconProperty: IconProperty = IconProperty.NO_ICON
        set(value) {
            field = value
            updateAppearance()
            updateIconVisibility()
        }

    /**
     * Not read from XML; it can only be set in code, and false selects the normal color list.
     */
    var destructive: Boolean = false
        set(value) {
            field = value

            updateAppearance()
        }

    /**
     * Both icon views get the same drawable. Here visibility follows only whether the drawable is
     * null; updateIconVisibility, called from init and from the state and iconProperty setters,
     * limits it to the side chosen by iconProperty.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.leadingIcon.setImageDrawable(value)
            binding.leadingIcon.visibility = if (value != null) VISIBLE else GONE
            binding.trailingIcon.setImageDrawable(value)
            binding.trailingIcon.visibility = if (value != null) VISIBLE else GONE
        }

    var clickListener: View.OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.bf_text_link, this, false)
        addView(view)

        // Error raised when the inflated layout lacks one of the expected child views
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val loadingDots =
            ViewBindings.findChildViewById<BFLoadingDots>(view, R.id.bf_text_link_button_loading)
                ?: throw missingViewError(R.id.bf_text_link_button_loading)
        // The inflated root is passed twice to the binding, as its root and as its container, so
        // binding.container is the root view itself.
        val layout = view as ConstraintLayout
        val leadingIconView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.bf_text_link_leading_icon)
                ?: throw missingViewError(R.id.bf_text_link_leading_icon)
        val labelView =
            ViewBindings.findChildViewById<TextView>(view, R.id.bf_text_link_text)
                ?: throw missingViewError(R.id.bf_text_link_text)
        val trailingIconView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.bf_text_link_trailing_icon)
                ?: throw missingViewError(R.id.bf_text_link_trailing_icon)
        binding = TextLinkBinding(layout, loadingDots, layout, leadingIconView, labelView, trailingIconView)
        textView = labelView

        // With 0 for both defStyleAttr and defStyleRes, only XML attributes supply values; recycle
        // runs in finally even if a setter throws.
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.BFTextLink,
            DEFAULT_INDEX,
            DEFAULT_INDEX,
        ).apply {
            try {
                text = getString(0) ?: ""
                size = ImageSize.fromId(getInt(3, -1)) ?: ImageSize.LARGE
                // The state setter already calls updateIconVisibility, but iconProperty is still
                // NO_ICON at this point, so both icons are hidden.
                state = LoadState.fromId(getInt(4, -1)) ?: LoadState.DEFAULT
                val iconPropertyId = getInt(2, -1)
                iconProperty = IconProperty.values().find {
                    it.id == iconPropertyId
                } ?: IconProperty.NO_ICON
                // A non-null drawable here makes both icon views visible, which the call to
                // updateIconVisibility below corrects.
                icon = getDrawable(1)
            } finally {
                recycle()
            }
        }

        // Needed after the icon setter, which may have shown both icon views whatever iconProperty
        // says.
        updateIconVisibility() // Initial icon visibility setup
        getTextStyleBySize()
    }

    private fun getTextStyleBySize(): Int {
        // A when over every ImageSize value, so there is no fallback branch; for example, SMALL
        // gives Label02Style.
        return when (size) {
            ImageSize.SMALL -> R.style.Label02Style
            ImageSize.MEDIUM -> R.style.Bodytext02Style
            ImageSize.LARGE -> R.style.Label03Style
        }
    }

    private fun setElementsEnabled(enabled: Boolean) {
        // Calls super.setEnabled because the overridden setEnabled sets state, whose setter calls
        // this method again.
        super.setEnabled(enabled)
        with(binding) {
            container.isEnabled = enabled
            text.isEnabled = enabled
            leadingIcon.isEnabled = enabled
            trailingIcon.isEnabled = enabled
        }
    }

    var text: String
        get() = textView?.getText()?.toString() ?: ""
        set(text) {
            textView.setText(text)
        }

    /**
     * Example: setEnabled(true) sets state to DEFAULT, which enables every child view, shows the
     * text and hides the dots.
     */
    override fun setEnabled(enabled: Boolean) {
        state = if (enabled) LoadState.DEFAULT else LoadState.INACTIVE
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        clickListener = listener
    }

    /**
     * iconProperty alone decides visibility here, so with LEADING the leading view is shown even
     * when icon is null.
     */
    fun updateIconVisibility() {
        when (iconProperty) {
            IconProperty.LEADING -> {
                binding.leadingIcon.visibility = VISIBLE
                binding.trailingIcon.visibility = GONE
            }
            IconProperty.TRAILING -> {
                binding.leadingIcon.visibility = GONE
                binding.trailingIcon.visibility = VISIBLE
            }
            IconProperty.NO_ICON -> {
                binding.leadingIcon.visibility = GONE
                binding.trailingIcon.visibility = GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateAppearance() {
        // Every call replaces the container's listener with a new one built around this link.
        binding.container.setOnClickListener(TextLinkClickListener(this))
        textView.setTextAppearance(getTextStyleBySize())

        // The color is set after setTextAppearance so that a color from the text style does not
        // replace it.
        if (destructive) {
            textView.setTextColor(
                resources.getColorStateList(
                    R.color.bf_text_link_text_destructive_colors,
                    context.theme,
                ),
            )
        } else {
            textView.setTextColor(
                resources.getColorStateList(
                    R.color.bf_text_link_text_colors,
                    context.theme,
                ),
            )
        }

        // Both icons use the same tint list, which does not depend on destructive.
        binding.leadingIcon.imageTintList =
            resources.getColorStateList(R.color.bf_text_link_icon_colors, context.theme)
        binding.trailingIcon.imageTintList =
            resources.getColorStateList(R.color.bf_text_link_icon_colors, context.theme)
    }
}
