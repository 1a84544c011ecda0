/*
 * Contact-us button that inflates its layout into itself, checks that six child views exist, and
 * sets the icon and title from CSButtonNewContacUs styled attributes. Properties initialize in
 * declaration order: binding first, then the attribute array, then the trailing init block, which
 * reads the lazy icon and title once and recycles the array. The public setters change the icon,
 * title and click listener after construction.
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
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.priratra.beesforce.R

import androidx.viewbinding.ViewBindings
import app.cart.SupportClickListener
import ui.bindings2.ContactUsButtonBinding

class CSButtonNewContacUs(
    val ctx: Context,
    val attrs: AttributeSet?
) : LinearLayout(ctx, attrs, 0) {

    val defStyleAttr: Int = 0

    /**
     * Built during construction before the attributes are read, so the views exist when init fills
     * them.
     */
    internal val binding: ContactUsButtonBinding = inflateBinding()

    private val titleTextView: TextView by lazy {
        binding.titleTextView
    }

    private val iconImageView: ImageView by lazy {
        binding.iconImageView
    }

    /**
     * Valid only until the recycle at the end of init; the lazy icon and title must be first read
     * before that and later reads return their cached values.
     */
    internal val attributes: TypedArray = ctx.theme.obtainStyledAttributes(attrs, R.styleable.CSButtonNewContacUs, 0, 0)

    private val icon by lazy {
        attributes.getDrawable(R.styleable.CSButtonNewContacUs_icon)
    }

    private val title by lazy {
        attributes.getString(R.styleable.CSButtonNewContacUs_title)
    }

    fun setListener(listener: (CSButtonNewContacUs) -> Unit) {
        // Replaces any earlier click listener on the whole button rather than adding to it.
        setOnClickListener(SupportClickListener(1, listener))
    }

    fun setIcon(icon: Drawable?) {
        iconImageView.setImageDrawable(icon)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    // Inflates and adds the layout, then binds its children, failing on the first one that is missing
    private fun inflateBinding(): ContactUsButtonBinding {
        // This view is passed as parent only so the root gets matching layout params; attachToRoot
        // is false and addView attaches it explicitly.
        val view = LayoutInflater.from(ctx).inflate(R.layout.cs_new_contact_us_button, this, false)
        addView(view)
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.iconImageView) as ImageView?
            ?: missingView(view, R.id.iconImageView)
        // These two views are only checked for presence: construction fails if they are missing,
        // but they are not kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.indicatorImageView) as ImageView?
            ?: missingView(view, R.id.indicatorImageView)
        ViewBindings.findChildViewById<View>(view, R.id.newContactUsCardView) as CardView?
            ?: missingView(view, R.id.newContactUsCardView)
        val titleView = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
            ?: missingView(view, R.id.titleTextView)
        val primaryValueView = ViewBindings.findChildViewById<View>(view, R.id.primaryValueText) as TextView?
            ?: missingView(view, R.id.primaryValueText)
        val secondaryValueView = ViewBindings.findChildViewById<View>(view, R.id.secondaryValueText) as TextView?
            ?: missingView(view, R.id.secondaryValueText)
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise.
        return ContactUsButtonBinding(view as LinearLayout, iconView, titleView, primaryValueView, secondaryValueView)
    }

    /**
     * Returns Nothing, so each elvis branch above type-checks and the bound views are non-null.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        setIcon(icon)
        // A missing title attribute gives null, which becomes an empty string so setTitle always
        // gets a String.
        setTitle(title.orEmpty())
        attributes.recycle()
    }
}
