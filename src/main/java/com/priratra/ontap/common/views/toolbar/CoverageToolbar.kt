/*
 * Custom ConstraintLayout toolbar that inflates a layout with one image button and a center label,
 * binds them by id, and throws when either is missing. setLeftButtonAction shows the button and
 * attaches a throttled listener that runs the action. setPanelStep shows the button and sets the
 * label text.
 */
package com.priratra.ontap.common.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import extensions.showView
import ui.binding.CoverageToolbarBinding

class CoverageToolbar(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(
        context,
        attributeSet
    ) {

    val binding: CoverageToolbarBinding =
        LayoutInflater.from(context).inflate(R.layout.coverage_toolbar, this, false).let { view ->
            addView(view)

            // Bind the child views; the first missing one is reported by its resource name.
            var missingId = R.id.imageButton_left
            val leftButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.imageButton_left)
            var centerText: TextView? = null
            // The label is looked up only when the button exists, so missingId names the first
            // absent view.
            if (leftButton != null) {
                missingId = R.id.textView_center
                centerText = ViewBindings.findChildViewById(view, R.id.textView_center)
            }
            if (leftButton == null || centerText == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            CoverageToolbarBinding(view as ConstraintLayout, leftButton, centerText)
        }

    fun setLeftButtonAction(action: () -> Unit) {
        binding.leftButton.showView()
        // Each call replaces the listener, so only the last action given runs.
        binding.leftButton.setOnClickListener(
            CoverageLeftClickListener(
                action
            )
        )
    }

    fun setPanelStep(text: String) {
        binding.leftButton.showView()
        binding.centerText.setText(text)
    }


}
