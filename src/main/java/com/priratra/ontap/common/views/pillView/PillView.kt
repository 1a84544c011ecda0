/*
 * Compound view that draws a pill made of an icon and a text label, filling both once from the
 * PillView XML attributes during construction. Assigning label or icon later does not update the
 * child views.
 */
package com.priratra.ontap.common.views.pillView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import extensions.visibility

class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs, 0) {

    var label: String? = null
    var icon: Drawable? = null

    init {
        // The layout is inflated without attaching and then added by hand, so the pill sits as one
        // child under this ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.pill_view, this, false)
        addView(root)
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageView)
            )
        val textView = ViewBindings.findChildViewById<TextView>(root, com.instabug.all.R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(com.instabug.all.R.id.textView)
            )

        // Indices 0 and 1 below are positions in R.styleable.PillView, so they must follow the order of that
        // array.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PillView, 0, 0)

        icon = typedArray.getDrawable(0)?.also { it }
        label = typedArray.getString(1)?.also { it }

        // Recycled only after both reads, because a TypedArray can't be read once it is recycled.
        typedArray.recycle()

        // With no icon attribute the image view stays as inflated. visibility() is called only
        // when a drawable exists.
        icon?.let {
            imageView.setImageDrawable(it)
            imageView.visibility()
        }

        // A null label gives the TextView empty text.
        textView.text = label
    }

}
