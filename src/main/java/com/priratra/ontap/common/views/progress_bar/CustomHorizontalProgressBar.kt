/*
 * Horizontal progress bar whose fill is the indicator view's width, set as a percentage width
 * constraint inside this ConstraintLayout. The layout is inflated straight into this view, and the
 * indicator and label are wrapped in a binding. Any XML label is applied in init. setProgress
 * clamps its input before setIndicatorWith rewrites the constraint. applyDarkTheme recolours the
 * label and the indicator.
 */
package com.priratra.ontap.common.views.progress_bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.CustomHorizontalProgressBarBinding

class CustomHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var darkTheme = false

    internal val binding: CustomHorizontalProgressBarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_horizontal_progress_bar, this)
        // The background view is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<View>(this, R.id.progress_background)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.progress_background)
            )
        val progressIndicator = ViewBindings.findChildViewById<View>(this, R.id.progress_indicator)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.progress_indicator)
            )
        val textViewLabel = ViewBindings.findChildViewById<TextView>(this, R.id.textView_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textView_label)
            )
        binding = CustomHorizontalProgressBarBinding(this, progressIndicator, textViewLabel)

        // With no attributes, as when the view is built in code, the label stays as inflated until
        // setLabel is called.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CustomHorizontalProgressBar, 0, 0).apply {
                // Index 0 is the first entry of R.styleable.CustomHorizontalProgressBar.
                setLabel(getString(0))
            }.recycle()
        }
    }

    fun setLabel(label: String?) {
        binding.textViewLabel.text = label
    }

    fun setProgress(percentage: Int) {
        // Clamps the input to 0..100, so 150 becomes 100 and -5 becomes 0.
        val progress = when {
            percentage > 100 -> 100
            percentage < 0 -> 0
            else -> percentage
        }
        setIndicatorWith(progress)
    }

    private fun setIndicatorWith(percentage: Int) {
        // Cloning first copies the constraints of the current children, so applying the set
        // changes only the indicator's width percent. For example, 45 gives a factor of 0.45.
        val constraintSet = ConstraintSet().apply {
            clone(this@CustomHorizontalProgressBar)
            val factor = (percentage.toFloat()) / 100
            constrainPercentWidth(binding.progressIndicator.id, factor)
        }
        constraintSet.applyTo(this@CustomHorizontalProgressBar)
    }

    /**
     * One-way switch: it sets the flag and swaps the label colour and indicator background, and
     * nothing here restores the light look.
     */
    fun applyDarkTheme() {
        darkTheme = true
        binding.textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.color_neutral_02))
        binding.progressIndicator.setBackgroundResource(R.drawable.background_progress_indicator_dark)
    }
}
