/*
 * Shows a status panel with a title, subtitle, image and action button, or a progress bar in their
 * place. The constructor inflates the layout, binds its six children by hand, then copies the
 * styled attributes into those views and recycles the TypedArray. After that, callers move it
 * between message, loading and hidden states with setButtonClick, hideState and
 * setStateVisibility.
 */
package com.dranero.android.crs.customview.stateview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.StateviewBinding
import extensions.gone
import extensions.visibility as visible

class StateView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Read only through the lazy properties below and recycled at the end of the second init
     * block, so each of them must be read before that point.
     */
    private val themeAttributes: TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.StateView, 0, 0)

    private val stateButton by lazy { binding.stateViewButton }
    private val stateTextTitle by lazy { binding.stateViewMessageTitle }
    private val stateTextSubTitle by lazy { binding.stateViewMessageSubTitle }
    private val stateImage by lazy { binding.stateViewImage }
    private val stateLoading by lazy { binding.stateViewLoading }
    private val stateGroup by lazy { binding.stateView }

    /**
     * Assigned in the first init block, and the lazy view properties above read it, so none of
     * them can be used before that block runs.
     */
    private val binding: StateviewBinding

    init {
        // Inflated without attaching, so the returned view is the layout's own root; it is then
        // added as a child and handed to the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.stateview, this, false)
        addView(view)

        // Every child of the layout is required; the first missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val group = ViewBindings.findChildViewById<Group>(view, R.id.stateView)
            ?: throw missingView(R.id.stateView)
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.stateViewButton)
            ?: throw missingView(R.id.stateViewButton)
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.stateViewImage)
            ?: throw missingView(R.id.stateViewImage)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.stateViewLoading)
            ?: throw missingView(R.id.stateViewLoading)
        val subTitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stateViewMessageSubTitle)
            ?: throw missingView(R.id.stateViewMessageSubTitle)
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.stateViewMessageTitle)
            ?: throw missingView(R.id.stateViewMessageTitle)
        binding = StateviewBinding(
            view as ConstraintLayout,
            group,
            button,
            imageView,
            progressBar,
            subTitleView,
            titleView,
        )
    }

    /**
     * Styleable indexes are 0 button text, 1 image, 2 subtitle, 3 start-in-loading flag and 4
     * title; a missing title or subtitle becomes empty, while a missing button text stays null and
     * hides the button.
     */
    private val messageButton by lazy { themeAttributes.getString(0) }
    private val startInLoading by lazy { themeAttributes.getBoolean(3, false) }
    private val messageTxt by lazy { themeAttributes.getString(4).orEmpty() }
    private val messageSubTxt by lazy { themeAttributes.getString(2).orEmpty() }
    private val image by lazy { themeAttributes.getDrawable(1) }

    /**
     * Kotlin runs initializers in declaration order, so binding is already set when this block
     * runs.
     */
    init {
        stateTextTitle.text = messageTxt
        stateTextSubTitle.text = messageSubTxt
        setButtonMessage(messageButton)
        setImage(image)
        // With the flag set, the view opens in loading mode: the spinner is shown and the message
        // group is hidden.
        if (startInLoading) {
            visible()
            stateLoading.visible()
            stateGroup.gone()
        }
        themeAttributes.recycle()
    }

    /**
     * A press switches to the loading state before callback runs.
     */
    fun setButtonClick(callback: () -> Unit) {
        stateButton.setOnClickListener {
            stateGroup.visibility = View.GONE
            visible()
            stateLoading.visible()
            stateGroup.gone()
            callback()
        }
    }

    fun setButtonMessage(message: String?) {
        stateButton.apply {
            // A null or empty message hides the button and leaves its old text in place.
            visibility = if (message.isNullOrEmpty()) {
                View.GONE
            } else {
                text = message
                View.VISIBLE
            }
        }
    }

    fun setImage(drawable: Drawable?) {
        stateImage.apply {
            visibility = if (drawable != null) {
                setImageDrawable(drawable)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun hideState() {
        gone()
        stateLoading.gone()
        stateGroup.gone()
    }

    /**
     * Sets the root and the spinner only; the message group keeps its current visibility.
     */
    fun setStateVisibility(visibility: Int) {
        this.visibility = visibility
        stateLoading.visibility = visibility
    }
}
