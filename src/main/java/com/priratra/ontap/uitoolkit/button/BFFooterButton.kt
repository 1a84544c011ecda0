/*
 * A ConstraintLayout footer button that inflates an inner layout with an icon, loading dots and a
 * text, styled as PRIMARY or SECONDARY and driven by LoadState. The three-argument constructor, to
 * which the others delegate, reads text, type, state and icon from styled attributes. The type and
 * state setters both call applyStyle, which sets the container's background, the text and icon
 * colors and the click forwarding. The state setter also swaps text for loading dots and toggles
 * enabled flags, and setEnabled goes through it. Listeners passed to setOnClickListener are stored
 * in clickListener and invoked from taps on the inner container.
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
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.loading.BFLoadingDots
import footer.FooterButtonBinding
import com.priratra.beesforce.R.styleable as Styleables
import androidx.appcompat.content.res.AppCompatResources
import app.state5.LoadState

class BFFooterButton :
    ConstraintLayout {

    /**
     * Property initializers run before the constructor body, so binding exists when
     * contentTextView and the attributes are set below.
     */
    private val binding: FooterButtonBinding = LayoutInflater.from(context)
        .inflate(R.layout.bf_footer_button, this, false)
        .let { view ->
            addView(view)
            // The cast comes before the lookups, so a root of another type throws
            // ClassCastException instead of the missing-view exception.
            val layout = view as ConstraintLayout
            var id = R.id.bf_footer_button_icon
            val iconView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (iconView != null) {
                id = R.id.bf_footer_button_loading
                val loadingDots = ViewBindings.findChildViewById<View>(view, id) as BFLoadingDots?
                if (loadingDots != null) {
                    id = R.id.bf_footer_button_text
                    val textView = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textView != null) {
                        // The root layout fills two slots of the binding.
                        return@let FooterButtonBinding(layout, layout, iconView, loadingDots, textView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    /**
     * Assigned in the constructor body from binding.textView; text reads and writes through it.
     */
    val contentTextView: TextView

    var type: FooterButtonType = FooterButtonType.PRIMARY
        set(value) {
            field = value
            applyStyle()
        }

    var state: LoadState = LoadState.DEFAULT
        set(value) {
            field = value
            with (binding) {
                // LOADING leaves the enabled flags as they were, e.g. INACTIVE followed by LOADING
                // keeps the button disabled while the dots show; unlisted states change nothing
                // here but still run applyStyle.
                when (value) {
                    LoadState.LOADING -> {
                        textView.visibility = View.GONE
                        loadingDots.visibility = View.VISIBLE
                    }
                    LoadState.INACTIVE -> {
                        setElementsEnabled(false)
                        textView.visibility = View.VISIBLE
                        loadingDots.visibility = View.GONE
                    }
                    LoadState.DEFAULT -> {
                        setElementsEnabled(true)
                        textView.visibility = View.VISIBLE
                        loadingDots.visibility = View.GONE
                    }
                    else -> {}
                }
            }

            applyStyle()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            with(binding.iconView) {
                // A null drawable hides the icon with GONE, so it takes no space.
                value?.let {
                    setImageDrawable(it)
                    visibility = View.VISIBLE
                } ?: run {
                    setImageDrawable(null)
                    visibility = View.GONE
                }
            }
        }

    var text: String
        get() {
            // Returns an empty string when the view has no text.
            return contentTextView.text?.toString() ?: ""
        }
        set(value) {
            contentTextView.text = value
        }

    /**
     * The container's forwarder from applyStyle reads this field at click time, so a new listener
     * takes effect without reapplying the style.
     */
    @JvmField var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle, 0) {
        contentTextView = binding.textView

        context.theme.obtainStyledAttributes(attrs, Styleables.footerButton, 0, 0).apply {

            try {
                text = getString(0) ?: ""
                // A missing attribute yields -1, which matches no FooterButtonType id and falls
                // back to PRIMARY.
                val typeId = getInt(3, -1)
                // type is set before state, so applyStyle runs for each.
                type = FooterButtonType.values().firstOrNull { it.id == typeId } ?: FooterButtonType.PRIMARY

                val stateId = getInt(2, -1)
                state = LoadState.fromId(stateId) ?: LoadState.DEFAULT

                icon = getDrawable(1)
            } finally {
                recycle()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private fun setElementsEnabled(enabled: Boolean) {
        // super.setEnabled is used because the overridden setEnabled assigns state, which calls
        // back into this method.
        super.setEnabled(enabled)
        with(binding) {
            container.isEnabled = enabled
            textView.isEnabled = enabled
            iconView.isEnabled = enabled
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabling also clears LOADING, since any true value sets DEFAULT.
        state = if (enabled) LoadState.DEFAULT else LoadState.INACTIVE
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        clickListener = listener
    }

    /**
     * The same color state list tints both the text and the icon.
     */
    fun getTypeColorRes() = when (type) {
        FooterButtonType.PRIMARY -> R.color.bf_footer_button_primary_colors
        FooterButtonType.SECONDARY -> R.color.bf_footer_button_secondary_colors
    }

    @SuppressLint("ClickableViewAccessibility")
    fun applyStyle() {
        with(binding.container) {
            // A new forwarder is set on every call, and it passes the container view, not this
            // button, to the stored listener.
            setOnClickListener { clickListener?.onClick(it) }
            background = when (type) {
                FooterButtonType.PRIMARY -> AppCompatResources.getDrawable(context, R.drawable.bf_footer_button_primary_states)
                FooterButtonType.SECONDARY -> AppCompatResources.getDrawable(context, R.drawable.bf_footer_button_secondary_states)
            }
        }

        with(binding) {
            textView.setTextColor(resources.getColorStateList(getTypeColorRes(), context.theme))
            iconView.imageTintList = resources.getColorStateList(getTypeColorRes(), context.theme)
        }
    }

    /**
     * id matches the integer stored in styled attribute index 3.
     */
    enum class FooterButtonType(var id: Int) {
        PRIMARY(0),
        SECONDARY(1);

        companion object
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
