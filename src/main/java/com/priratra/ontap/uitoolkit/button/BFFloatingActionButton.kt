/*
 * A LinearLayout that inflates an inner layout holding an icon, loading dots and a title, and
 * shows them according to button type (DEFAULT or EXTENDED) and LoadState. Every setter of type,
 * state, icon and text calls refreshViews, which recomputes visibility, enabled flags, content and
 * margins of the three children from those four values. The init block sets all four from styled
 * attributes. setEnabled is routed through state, mapping enabled to DEFAULT and disabled to
 * INACTIVE, and the click listener is mirrored onto the inner layout.
 */
package com.priratra.ontap.uitoolkit.button

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.loading.BFLoadingDots
import app.ui.binding.LoadingStateBinding
import com.priratra.beesforce.R.styleable as Styleables
import app.state5.LoadState

class BFFloatingActionButton(context: Context, attributes: AttributeSet?)
    : LinearLayout(context, attributes) {
    /**
     * The binding is built by hand; refreshViews later reads the loading dots through subtitleView
     * and the icon through accentView by casting, so those slots must keep those views.
     */
    private val binding: LoadingStateBinding = LayoutInflater.from(context)
        .inflate(R.layout.bf_floating_action_button, this, false)
        .let { view ->
            addView(view)
            // id is updated before each lookup so the exception message names the view that was
            // actually missing.
            var id = R.id.bf_floating_action_button_imageView
            val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (imageView != null) {
                val layout = view as LinearLayout
                id = R.id.bf_floating_action_button_loadingDots
                val loadingDots = ViewBindings.findChildViewById<View>(view, id) as BFLoadingDots?
                if (loadingDots != null) {
                    id = R.id.bf_floating_action_button_textView
                    val textView = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textView != null) {
                        return@let LoadingStateBinding(layout, imageView, layout, loadingDots, textView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

    /**
     * Converted with the screen density, e.g. at density 2.0 this gives 32 px; 12dp and 20dp below
     * are the start and end margins for EXTENDED.
     */
    private val defaultMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
    private val extendedStartMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
    private val extendedEndMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()

    /**
     * Each assignment runs refreshViews at once, so the four assignments in init refresh the views
     * four times.
     */
    var type: ButtonType = ButtonType.DEFAULT
        set(value) {
            field = value
            refreshViews()
        }
    var state: LoadState = LoadState.DEFAULT
        set(value) {
            field = value
            refreshViews()
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            refreshViews()
        }
    var text: String? = null
        set(value) {
            field = value
            refreshViews()
        }


    init {
        with(getContext().obtainStyledAttributes(attributes, Styleables.floatingActionButton)) {
            try {
                // Attribute index 1 is the icon, 0 the text, 3 the type and 2 the state.
                icon = getDrawable(1)
                text = getString(0)
                // A missing or unknown type id falls back to DEFAULT.
                type = getInt(3, type.id).let { id -> ButtonType.values().find { it.id == id } } ?: ButtonType.DEFAULT
                state = getInt(2, LoadState.DEFAULT.id).let { id -> LoadState.fromId(id) } ?: LoadState.DEFAULT
            } finally {
                recycle()
            }
        }
    }

    private fun setDefaultMargin(view: View) {
        // The child sits in the inflated LinearLayout, so its params are
        // LinearLayout.LayoutParams; reassigning them requests a new layout.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = defaultMargin
        layoutParams.marginEnd = defaultMargin
        view.layoutParams = layoutParams
    }

    private fun setExtendedMargin(view: View) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = extendedStartMargin
        layoutParams.marginEnd = extendedEndMargin
        view.layoutParams = layoutParams
    }

    /**
     * In EXTENDED mode the icon gets the 20dp value as start margin and no end margin.
     */
    private fun setIconMargin(view: ImageView) = when(type) {
        ButtonType.DEFAULT -> setDefaultMargin(view)
        ButtonType.EXTENDED -> {
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = extendedEndMargin
            layoutParams.marginEnd = 0
            view.layoutParams = layoutParams
        }
    }

    private fun setLoadingMargin(view: BFLoadingDots) = when(type) {
        ButtonType.DEFAULT -> setDefaultMargin(view)
        ButtonType.EXTENDED -> setExtendedMargin(view)
    }

    /**
     * Order: loading dots, enabled flags, icon, then title; all three children are updated on
     * every call.
     */
    fun refreshViews() = with(binding) {
        (subtitleView as BFLoadingDots).run {
            visibility = if (LoadState.LOADING == this@BFFloatingActionButton.state) View.VISIBLE else View.GONE
            setLoadingMargin(this)
        }

        // Only INACTIVE disables; LOADING keeps the button enabled. super.setEnabled is used
        // because the overridden setEnabled assigns state, which would call refreshViews again
        // without end.
        val enabled = state != LoadState.INACTIVE
        super.setEnabled(enabled)
        listContainer.isEnabled = enabled
        accentView.isEnabled = enabled
        titleView.isEnabled = enabled

        (accentView as ImageView).run {
            // Do not show the icon for DEFAULT button type while button is LOADING
            visibility = when (state) {
                LoadState.LOADING -> if (type == ButtonType.DEFAULT) View.GONE else View.VISIBLE
                else -> View.VISIBLE
            }

            setImageDrawable(
                icon
            )
            setIconMargin(this)
        }

        titleView.run {
            // Show the title only for EXTENDED button type,
            // when the button is not LOADING and the text is not blank
            val title = this@BFFloatingActionButton.text
            // Example: EXTENDED, DEFAULT state and text "  " gives GONE because the text is blank.
            visibility = when {
                type == ButtonType.EXTENDED
                        && state != LoadState.LOADING
                        && !(title == null || title.isBlank()) -> View.VISIBLE
                else -> View.GONE
            }
            setText(
                title
            )
            // The title gets the extended margins even when it is hidden.
            setExtendedMargin(this)
        }
    }

    /**
     * id matches the integer stored in styled attribute index 3.
     */
    enum class ButtonType(val id: Int) {
        DEFAULT(0),
        EXTENDED(1);

        companion object
    }


    /**
     * Enabling also clears LOADING, since any true value sets DEFAULT.
     */
    override fun setEnabled(enabled: Boolean) {
        state = if (enabled) LoadState.DEFAULT else LoadState.INACTIVE
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The inner layout gets the same listener so taps on the inflated child reach it.
        // The base constructor may call this for a declared click handler before binding exists.
        if (binding != null) binding.listContainer.setOnClickListener(listener)
    }
}
