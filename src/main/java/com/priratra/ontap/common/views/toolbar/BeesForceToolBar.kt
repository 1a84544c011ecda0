/*
 * Custom ConstraintLayout toolbar that inflates a top panel with two image buttons and a center
 * label, binds them by id, and throws if any of them is missing. setLeftButtonAction and
 * setRightButtonAction make a button visible and attach a throttled listener that runs the given
 * action. setStepText sets the label and chooses which buttons show for a Step. FIRST hides the
 * left button, SINGLE hides the right one, and ONGOING shows both.
 */
package com.priratra.ontap.common.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import extensions.showView
import ui.binding.ActionRowBinding

class BeesForceToolBar(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(
        context,
        attributeSet
    ) {

    val binding: ActionRowBinding =
        LayoutInflater.from(context).inflate(R.layout.bees_force_top_panel, this, false).let { view ->
            addView(view)

            // Bind the child views; the first missing one is reported by its resource name.
            var missingId = R.id.guideline
            var leftButton: ImageButton? = null
            var rightButton: ImageButton? = null
            var centerText: TextView? = null
            // The guideline is only checked for presence; its reference is not passed to the
            // binding.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                missingId = R.id.imageButton_left
                leftButton = ViewBindings.findChildViewById(view, R.id.imageButton_left)
                if (leftButton != null) {
                    missingId = R.id.imageButton_right
                    rightButton = ViewBindings.findChildViewById(view, R.id.imageButton_right)
                    if (rightButton != null) {
                        missingId = R.id.textView_center
                        centerText = ViewBindings.findChildViewById(view, R.id.textView_center)
                    }
                }
            }
            // Each later lookup runs only if the earlier one succeeded, so missingId holds the
            // first absent view.
            if (leftButton == null || rightButton == null || centerText == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            ActionRowBinding(view as ConstraintLayout, leftButton, rightButton, centerText)
        }

    fun setLeftButtonAction(action: () -> Unit) {
        // Each call replaces the listener, so only the last action given runs.
        binding.iconView.showView()
        binding.iconView.setOnClickListener(
            BeesForceLeftClickListener(
                action
            )
        )
    }

    fun setRightButtonAction(action: () -> Unit){
        binding.closeView.showView()
        binding.closeView.setOnClickListener(BeesForceRightClickListener(action))
    }

    fun setStepText(step: Step, pageText: String?) {
        when (step) {
            Step.FIRST -> {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                binding.iconView.visibility = View.INVISIBLE
                binding.closeView.showView()
                // A null pageText shows empty text.
                binding.labelText.setText(pageText)
            }
            Step.ONGOING -> {
                binding.iconView.showView()
                binding.closeView.showView()
                binding.labelText.setText(pageText)
            }
            Step.SINGLE -> {
                binding.iconView.showView()
                binding.closeView.visibility = View.INVISIBLE
                binding.labelText.setText(pageText)
            }
        }
    }

    /**
     * Step only changes which buttons are visible in setStepText; the label is set the same way
     * for all three.
     */
    enum class Step {
        FIRST,
        ONGOING,
        SINGLE
    }
}
