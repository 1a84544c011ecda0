/*
 * Wraps the visit counter layout with an add-visit button whose callback is stored apart from the
 * button's listener. This lets clickability be switched off and back on without the caller
 * supplying the callback again. setAddVisitImageButtonClickListener stores the callback and
 * installs a debounced listener, setAddVisitIsClickable removes or reinstalls that listener, and
 * setAddVisitVisibility changes only visibility.
 */
package com.priratra.ontap.visit.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.animation.ViewAnimations.setDebouncedClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFIconButton
import databinding.ListCounterPanelBinding

class ListCounterPanel constructor(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(
  context,
  attrs,
  0,
  R.style.ListCounterPanel
) {

  /**
   * Kept so that setAddVisitIsClickable(true) can reinstall the listener. If the field is still
   * null, the reinstalled listener does nothing on click.
   */
  private var addVisitClickListener: (() -> Unit)? = null
  @JvmField internal val binding: ListCounterPanelBinding

  fun setAddVisitImageButtonClickListener(onClick: () -> Unit) {
    addVisitClickListener = onClick
    // The lambda reads the field at click time rather than capturing onClick directly.
    binding.addVisitImageButton.setDebouncedClickListener {
      addVisitClickListener?.invoke()
    }
  }

  fun setAddVisitIsClickable(isClickable: Boolean) {
    if (isClickable) {
      binding.addVisitImageButton.setDebouncedClickListener {
        addVisitClickListener?.invoke()
      }
    } else {
      // Setting a non-null listener makes a View clickable, but clearing it does not undo that, so
      // the flags below are set explicitly in both branches.
      binding.addVisitImageButton.setOnClickListener(null)
    }
    binding.addVisitImageButton.isClickable = isClickable
    binding.addVisitImageButton.isFocusable = isClickable
  }

  /**
   * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
   */
  fun setAddVisitVisibility(visibility: Int) {
    binding.addVisitImageButton.visibility = visibility
  }

  init {
    LayoutInflater.from(
      context
    ).inflate(R.layout.visit_list_counter, this)
    // The binding holds the button, the message text, the progress bar and the title, and any
    // missing view throws NullPointerException at construction.
    binding = ListCounterPanelBinding(
      this,
      ViewBindings.findChildViewById<BFIconButton>(this, R.id.add_visit_image_button)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.add_visit_image_button)),
      ViewBindings.findChildViewById<TextView>(this, R.id.visit_counter_message)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visit_counter_message)),
      ViewBindings.findChildViewById<ProgressBar>(this, R.id.visit_counter_progress)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visit_counter_progress)),
      ViewBindings.findChildViewById<TextView>(this, R.id.visit_counter_title)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visit_counter_title))
    )
  }
}
