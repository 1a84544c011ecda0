/*
 * Builds an icon button by inflating a layout with a container, an image, loading dots and a
 * label, and wiring those child views into a binding by hand. Init reads the XML attributes once
 * through applyAttributes, whose setters push each value into the child views. The state setter
 * drives the button: it sets the enabled flags and chooses whether the image or the dots are
 * shown, then calls updateAppearance. updateAppearance picks the container background from type
 * and size and the label color from type. setEnabled is routed through state, so the enabled flag
 * and the state property change together.
 */
package com.priratra.ontap.uitoolkit.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.IconButtonBinding
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.loading.BFLoadingDots
import ui.clicklisteners.IconButtonClickListener
import androidx.appcompat.content.res.AppCompatResources
import app.state5.ImageSize
import app.state5.LoadState
import com.priratra.beesforce.R.styleable as Styleable

/**
 * attrs may be null; obtainStyledAttributes then has no XML values, so every property takes its
 * fallback.
 */
class BFIconButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    companion object {
        /**
         * Passed to obtainStyledAttributes as both defStyleAttr and defStyleRes; 0 means no
         * default style is looked up.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Matched by id against the XML type attribute; an unknown or absent value falls back to LIGHT
     * in applyAttributes.
     */
    enum class Type(var id: Int) {
        LIGHT(0),
        DARK(1);

        companion object
    }

    /**
     * Backed by a Boolean so the XML label flag maps directly: true gives ON and false gives OFF.
     */
    enum class LabelState(var id: Boolean) {
        OFF(false),
        ON(true);

        companion object
    }

    /**
     * Assigned once in init before any setter runs, because every setter below reads these views.
     */
    private val binding: IconButtonBinding
    private val textView: TextView

    var type: Type = Type.LIGHT
        set(value) {
            field = value
            updateAppearance()
        }

    /**
     * Read only by updateAppearance, together with type, to choose the container background.
     */
    var size: ImageSize = ImageSize.LARGE

    var label: LabelState = LabelState.OFF
        set(value) {
            field = value
            when (value) {
                LabelState.ON -> textView.visibility = VISIBLE
                LabelState.OFF -> textView.visibility = GONE
            }
        }

    /**
     * Each branch sets the visibility of both the image and the dots, so only one of them is
     * shown; updateAppearance runs after the enabled flags have changed.
     */
    var state: LoadState = LoadState.DEFAULT
        set(value) {
            field = value
            when (value) {
                LoadState.DEFAULT -> {
                    setElementsEnabled(true)
                    // Clears the gray filter that init adds when XML sets INACTIVE.
                    binding.img.clearColorFilter()
                    binding.img.visibility = VISIBLE
                    binding.loading.visibility = GONE
                }
                LoadState.INACTIVE -> {
                    setElementsEnabled(false)
                    binding.img.visibility = VISIBLE
                    binding.loading.visibility = GONE
                }
                LoadState.LOADING -> {
                    // LOADING leaves the enabled state as it was.
                    binding.img.visibility = GONE
                    binding.loading.visibility = VISIBLE
                }
            }
            updateAppearance()
        }

    /**
     * A null drawable hides the image in every state, so the button shows no empty image area.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            // While LOADING, the image takes the drawable but stays hidden until the state
            // changes.
            if (value == null || state == LoadState.LOADING) {
                binding.img.setImageDrawable(value)
                binding.img.visibility = GONE
            } else {
                binding.img.setImageDrawable(value)
                binding.img.visibility = VISIBLE
            }
        }

    /**
     * Holds the last listener given to setOnClickListener; nothing in this class reads it.
     */
    var clickListener: View.OnClickListener? = null

    init {
        // Inflated without attaching and then added with addView, so the layout root becomes a
        // single child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.bf_icon_button, this, false)
        addView(view)

        // Error raised when the inflated layout lacks one of the expected child views
        fun missingViewError(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val containerView =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.bf_icon_button_container)
                ?: throw missingViewError(R.id.bf_icon_button_container)
        val imageView =
            ViewBindings.findChildViewById<ImageView>(view, R.id.bf_icon_button_img)
                ?: throw missingViewError(R.id.bf_icon_button_img)
        val loadingDots =
            ViewBindings.findChildViewById<BFLoadingDots>(view, R.id.bf_icon_button_loading)
                ?: throw missingViewError(R.id.bf_icon_button_loading)
        val labelView =
            ViewBindings.findChildViewById<TextView>(view, R.id.bf_icon_button_text)
                ?: throw missingViewError(R.id.bf_icon_button_text)
        // The binding is built by hand from the views found above; the root is cast to
        // ConstraintLayout, so a layout whose root is another type fails here.
        binding = IconButtonBinding(view as ConstraintLayout, containerView, imageView, loadingDots, labelView)
        textView = labelView

        // The TypedArray is filled from the XML attrs only, because no default style attribute or
        // resource is given.
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.BFIconButton,
            DEFAULT_INDEX,
            DEFAULT_INDEX,
        ).apply {
            // recycle in finally returns the TypedArray to the pool even if applyAttributes
            // throws.
            try {
                applyAttributes(this)
            } finally {
                recycle()
            }
        }

        // Applied once, only when XML sets INACTIVE; a later DEFAULT removes it, a later INACTIVE
        // does not add it.
        if (state == LoadState.INACTIVE) {
            binding.img.setColorFilter(
                resources.getColor(R.color.color_neutral_05, context.theme),
            )
        }
    }

    /**
     * Calls super.setEnabled directly: the overridden setEnabled sets state, whose setter calls
     * this method again, so using it here would recurse without end.
     */
    private fun setElementsEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            container.isEnabled = enabled
            text.isEnabled = enabled
            img.isEnabled = enabled
        }
    }

    /**
     * The text is stored only in the label view; a null text reads back as an empty string.
     */
    var text: String
        get() = textView.text?.toString() ?: ""
        set(text) {
            textView.text = text
        }

    /**
     * Example: setEnabled(false) sets state to INACTIVE, which disables the container, label and
     * image and keeps the image shown.
     */
    override fun setEnabled(enabled: Boolean) {
        state = if (enabled) LoadState.DEFAULT else LoadState.INACTIVE
    }

    /**
     * The listener goes on the root view; updateAppearance puts a separate listener on the inner
     * container.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        clickListener = listener
    }

    /**
     * The indexes are positions in the BFIconButton styleable array. size is read before type so
     * that the updateAppearance call made by the type setter already sees it.
     */
    fun applyAttributes(attributes: TypedArray) {
        text = attributes.getString(0) ?: ""
        size = ImageSize.fromId(
            attributes.getInt(2, -1),
        ) ?: ImageSize.LARGE
        // An absent attribute yields -1, which matches no Type id, so type falls back to LIGHT.
        val typeId = attributes.getInt(4, -1)
        type = Type.values().find {
            it.id == typeId
        } ?: Type.LIGHT
        // Falls back to DEFAULT when fromId returns null; either way the state setter runs and
        // sets the view visibility.
        state = LoadState.fromId(
            attributes.getInt(3, -1),
        ) ?: LoadState.DEFAULT
        // Assigned after state: with XML state LOADING, the dots are already shown, and this icon
        // is set on the image but not displayed until the state changes.
        icon = attributes.getDrawable(1)
        // With the default false, find matches OFF, so the label is GONE unless XML turns it on.
        val labelId = attributes.getBoolean(5, false)
        label = LabelState.values().find {
            it.id == labelId
        } ?: LabelState.OFF
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateAppearance() {
        with(binding.container) {
            // Every call replaces the container's listener with a new one built around this
            // button.
            setOnClickListener(IconButtonClickListener(this@BFIconButton))
            // There are six combinations of type and size, and each has its own state-list
            // drawable; the enabled flags set earlier choose which of its states is drawn.
            background =
                when (type) {
                    Type.LIGHT ->
                        when (size) {
                            ImageSize.LARGE ->
                                AppCompatResources.getDrawable(
                                    this@BFIconButton.context,
                                    R.drawable.bf_icon_button_light_large_states,
                                )
                            ImageSize.MEDIUM ->
                                AppCompatResources.getDrawable(
                                    this@BFIconButton.context,
                                    R.drawable.bf_icon_button_light_medium_states,
                                )
                            ImageSize.SMALL ->
                                AppCompatResources.getDrawable(
                                    this@BFIconButton.context,
                                    R.drawable.bf_icon_button_light_small_states,
                                )
                        }
                    Type.DARK ->
                        when (size) {
                            ImageSize.LARGE ->
                                AppCompatResources.getDrawable(
                                    this@BFIconButton.context,
                                    R.drawable.bf_icon_button_dark_large_states,
                                )
                            ImageSize.MEDIUM ->
                                AppCompatResources.getDrawable(
                                    this@BFIconButton.context,
                                    R.drawable.bf_icon_button_dark_medium_states,
                                )
                            ImageSize.SMALL ->
                                AppCompatResources.getDrawable(
                                    this@BFIconButton.context,
                                    R.drawable.bf_icon_button_dark_small_states,
                                )
                        }
                }
        }

        // A color state list, so the label color follows the enabled state set by
        // setElementsEnabled.
        binding.text.setTextColor(
            resources.getColorStateList(
                when (type) {
                    Type.LIGHT -> R.color.bf_icon_button_light_colors
                    Type.DARK -> R.color.bf_icon_button_dark_colors
                },
                context.theme,
            ),
        )
    }
}
