/*
 * Shows a state screen made of an image, a title, a description and a button. These are inflated
 * into this ConstraintLayout and filled at construction from the CSStateView styled attributes.
 * The init block reads the attribute array through lazy properties, passes the values to the bound
 * views through the public setters, then recycles the array. Callers can change any part later
 * through the same setters.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.priratra.beesforce.R
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.StateViewBinding

class CSStateView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet?,
    val defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    internal val stateViews: StateViewBinding =
        StateViewBinding.inflate(LayoutInflater.from(ctx), this, true)

    //properties
    private val image by lazy { styledAttributes.getDrawable(2) }
    private val title by lazy { styledAttributes.getString(3) }
    private val description by lazy { styledAttributes.getString(1) }
    private val button by lazy { styledAttributes.getString(0) }

    
    //views
    val stateImageView: ImageView by lazy { stateViews.stateImageView }
    val stateTitleView: TextView by lazy { stateViews.stateTitleView }
    val stateDescriptionView: TextView by lazy { stateViews.stateDescriptionView }
    val stateButtonView: Button by lazy { stateViews.stateButtonView }

    internal val styledAttributes: TypedArray =
        ctx.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CSStateView,
            0,
            0
        )

    init {
        setImage(image)
        setTitle(title ?: "")
        setDescription(description ?: "")
        setButton(button ?: "")
        styledAttributes.recycle()
    }

    fun setImage(drawable: Drawable?) {
        stateImageView.setImageDrawable(drawable)
    }

    fun setTitle(title: String) {
        stateTitleView.text = title
    }

    fun setButton(title: String) {
        stateButtonView.text = title
    }

    fun setDescription(description: String) {
        stateDescriptionView.run {
            text = description
            // A blank description, such as "" or "  ", hides the view with GONE so it takes no
            // space. Any other text shows it.
            visibility = if (description.isBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setButtonAction(action: () -> Unit) {
        // Each call replaces the previous click listener.
        stateButtonView.setOnClickListener { action() }
    }

    companion object {
        const val DEFAULT_VISIBILITY = 0
    }
}
