/*
 * Button view that inflates its cs_button layout into itself, binds twelve required child views,
 * and fills its icon, title, subtitle, description, new-message marker and loading state from
 * CSButtonView styled attributes. Properties initialize in declaration order: binding first, then
 * the attribute array, and the init block last, which reads every lazy attribute once and then
 * recycles the array. The public setters change the same parts later. Subtitle and description
 * hide their view when given blank text, while the new-message container and the progress bar
 * follow a boolean flag.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.priratra.beesforce.R

import androidx.viewbinding.ViewBindings
import app.snackbar.ActionClickListener
import app.ui.binding3.ProgressFormBinding

class CSButtonView(
    val ctx: Context,
    val attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs, 0) {

    val defStyleAttr: Int = 0

    /**
     * Created before the attribute array, so every view the init block writes to already exists.
     */
    internal val binding: ProgressFormBinding = inflateBinding()

    /**
     * Valid only until the recycle at the end of init; each lazy attribute below must be first
     * read before then, after which it returns its cached value.
     */
    internal val attributes: TypedArray = ctx.theme.obtainStyledAttributes(attrs, R.styleable.CSButtonView, 0, 0)

    private val titleTextView: TextView by lazy {
        binding.secondaryText
    }

    private val subTitleTextView: TextView by lazy {
        binding.primaryText
    }

    /**
     * Cast to LinearLayout; a different view type in the binding would throw ClassCastException on
     * first access.
     */
    private val newMessageView: LinearLayout by lazy {
        binding.progressContainer as LinearLayout
    }

    private val descriptionTextView: TextView by lazy {
        binding.titleView
    }

    private val iconImageView: ImageView by lazy {
        binding.iconView
    }

    private val progressBar: ProgressBar by lazy {
        binding.progressBar as ProgressBar
    }

    private val icon by lazy {
        attributes.getDrawable(R.styleable.CSButtonView_icon)
    }

    private val title by lazy {
        attributes.getString(R.styleable.CSButtonView_title)
    }

    private val subtitle by lazy {
        attributes.getString(R.styleable.CSButtonView_subTitle)
    }

    private val description by lazy {
        attributes.getString(R.styleable.CSButtonView_description)
    }

    /**
     * Defaults to false, so the new-message container starts hidden when the attribute is absent.
     */
    private val hasNewMessage by lazy {
        attributes.getBoolean(R.styleable.CSButtonView_hasNewMessage, false)
    }

    fun setListener(listener: (CSButtonView) -> Unit) {
        // Replaces any earlier click listener on the whole view rather than adding to it.
        setOnClickListener(ActionClickListener(3, listener))
    }

    fun setIcon(icon: Drawable?) {
        iconImageView.setImageDrawable(icon)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setDescription(description: String) {
        // The text is always set, but the view is shown only for non-blank text: "Help" shows it,
        // while "" or "   " hides it.
        descriptionTextView.text = description
        descriptionTextView.isVisible = description.isNotBlank()
    }

    fun setSubTitle(subTitle: String) {
        // Same rule as setDescription: blank text such as "  " hides the view, and any non-blank
        // text shows it.
        subTitleTextView.text = subTitle
        subTitleTextView.isVisible = subTitle.isNotBlank()
    }

    fun setIsLoading(isLoading: Boolean) {
        // Shows the progress bar while loading and hides it otherwise; nothing else in this view
        // changes with the loading state.
        progressBar.isVisible = isLoading
    }

    fun setHasNewMessage(hasNewMessage: Boolean) {
        newMessageView.isVisible = hasNewMessage
    }

    // Inflates and adds the layout, then binds its children, failing on the first one that is missing
    private fun inflateBinding(): ProgressFormBinding {
        // This view is passed as parent only so the root gets matching layout params; attachToRoot
        // is false and addView attaches it explicitly.
        val view = LayoutInflater.from(ctx).inflate(R.layout.cs_button, this, false)
        addView(view)
        val container = ViewBindings.findChildViewById<View>(view, R.id.container) as LinearLayout?
            ?: missingView(view, R.id.container)
        val descriptionView = ViewBindings.findChildViewById<View>(view, R.id.descriptionTextView) as TextView?
            ?: missingView(view, R.id.descriptionTextView)
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.iconImageView) as ImageView?
            ?: missingView(view, R.id.iconImageView)
        val indicatorView = ViewBindings.findChildViewById<View>(view, R.id.indicatorImageView) as ImageView?
            ?: missingView(view, R.id.indicatorImageView)
        val newMessageLayout = ViewBindings.findChildViewById<View>(view, R.id.newMessage) as LinearLayout?
            ?: missingView(view, R.id.newMessage)
        val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
            ?: missingView(view, R.id.progressBar)
        val subTitleView = ViewBindings.findChildViewById<View>(view, R.id.subTitleTextView) as TextView?
            ?: missingView(view, R.id.subTitleTextView)
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
            ?: missingView(view, R.id.titleTextView)
        val descriptionLayout = ViewBindings.findChildViewById<View>(view, R.id.descriptionLayout) as ConstraintLayout?
            ?: missingView(view, R.id.descriptionLayout)
        val helpLayout = ViewBindings.findChildViewById<View>(view, R.id.helpLayout) as ConstraintLayout?
            ?: missingView(view, R.id.helpLayout)
        val hintLayout = ViewBindings.findChildViewById<View>(view, R.id.hintLayout) as ConstraintLayout?
            ?: missingView(view, R.id.hintLayout)
        val labelLayout = ViewBindings.findChildViewById<View>(view, R.id.labelLayout) as ConstraintLayout?
            ?: missingView(view, R.id.labelLayout)
        // Arguments are passed positionally, so this order must match the ProgressFormBinding
        // constructor; the root cast throws if the layout's root is not a ConstraintLayout.
        return ProgressFormBinding(
            view as ConstraintLayout, container, descriptionView, iconView, indicatorView,
            labelLayout, descriptionLayout, hintLayout, helpLayout,
            newMessageLayout, progressView, subTitleView, titleView
        )
    }

    /**
     * Returns Nothing, so each elvis branch above type-checks and the bound views are non-null.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        // A local lazy delegate, evaluated when setIsLoading reads it, which still happens before
        // the recycle below.
        val isLoading by lazy {
            attributes.getBoolean(R.styleable.CSButtonView_isLoading, false)
        }
        // Every lazy attribute is read by these calls before recycle; missing strings become
        // empty, so subtitle and description start hidden.
        setIcon(icon)
        setTitle(title.orEmpty())
        setSubTitle(subtitle.orEmpty())
        setDescription(description.orEmpty())
        setHasNewMessage(hasNewMessage)
        setIsLoading(isLoading)
        attributes.recycle()
    }
}
