/*
 * Renders the expanded card for one Visit: init inflates the layout and binds the child views,
 * setVisit fills in the address and chooses which buttons and flags are visible from the visit's
 * status, and setClickEvents wires each button to a callback from ClickEvents. setVisit must run
 * before setClickEvents, because wiring the start button reads the stored visit at once. The start
 * button's enabled state is only recalculated when setClickEvents is called again.
 */
package com.priratra.ontap.visit.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.click.AbstractThrottledClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.button.BFButton
import com.priratra.ontap.uitoolkit.button.BFIconButton
import com.priratra.ontap.uitoolkit.button.BFTextLink
import app.device.capitalizeWords
import app.visit3.Visit
import app.taskhistory.view.DebouncedVisitClickListener
import app.state5.LoadState
import status.isActive
import status.isStatusInPostCheck
import extensions.hide
import extensions.show

class ItemVisitCardExpandedView constructor(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0) {

  /**
   * Holds the last visit passed to setVisit. The start-button click reads this property when the
   * click happens, so it sees the latest visit rather than the one present at wiring time.
   */
  internal lateinit var visit: Visit

  val reviewVisitButton: BFButton
  val startVisitButton: BFButton
  val visitFlagsListView: VisitFlagsListView
  val addressTextView: TextView
  val directionsLink: BFTextLink
  val justificationButton: BFIconButton
  val detailsButton: BFIconButton

  private fun setOnClickListenerStartVisit(clickEvents: ClickEvents) {
    // The enabled state is fixed here, at wiring time, so a selected visit leaves the button
    // disabled until setClickEvents runs again.
    val isEnabled = !visit.isSelected
    startVisitButton.isEnabled = isEnabled
    startVisitButton.state = if (isEnabled) LoadState.DEFAULT else LoadState.INACTIVE
    startVisitButton.setOnClickListener(object : AbstractThrottledClickListener(500) {
      override fun onThrottledClick(view: View) {
        // An already active visit opens its details instead of being started again
        if (visit.isActive) {
          clickEvents.detailsAction.invoke(visit)
        } else {
          clickEvents.startVisitAction.invoke(visit)
        }
      }
    })
  }

  private fun setViewVisitDetailsVisibility(isVisible: Boolean) {
    if (isVisible) {
      detailsButton.show()
    } else {
      detailsButton.hide()
    }
  }

  private fun setSelneDorVisibility(isVisible: Boolean) {
    if (isVisible) {
      justificationButton.show()
    } else {
      justificationButton.hide()
    }
  }

  /**
   * Each of the other four buttons gets a DebouncedVisitClickListener built from its action and
   * this view. The start button goes through setOnClickListenerStartVisit so that it also gets its
   * enabled state.
   */
  fun setClickEvents(clickEvents: ClickEvents) {
    setOnClickListenerStartVisit(clickEvents)
    detailsButton.setOnClickListener(DebouncedVisitClickListener(clickEvents.detailsAction, this))
    justificationButton.setOnClickListener(DebouncedVisitClickListener(clickEvents.justificationAction, this))
    reviewVisitButton.setOnClickListener(DebouncedVisitClickListener(clickEvents.reviewAction, this))
    directionsLink.setOnClickListener(DebouncedVisitClickListener(clickEvents.directionsAction, this))
  }

  fun setVisit(visit: Visit) {
    this.visit = visit
    // A null address sets null text, so the field shows empty.
    val address = visit.accountAddress?.capitalizeWords()
    addressTextView.text = address
    // The label follows a priority order: a reopenable visit reads as reopen even if it is active,
    // an active non-reopenable visit reads as continue, and anything else reads as check-in.
    startVisitButton.text =
      if (visit.canBeReopened) context.getString(R.string.reopen_visit) else context.getString(if (visit.isActive) R.string.card_visit_continue else R.string.card_visit_check_in)
    // A reopenable visit in post-check offers the start button (labelled reopen) plus details; a
    // non-reopenable one offers only the review button. Flags and the justification button are
    // hidden in both cases.
    if (visit.isStatusInPostCheck) {
      if (visit.canBeReopened) {
        startVisitButton.show()
        reviewVisitButton.hide()
        setViewVisitDetailsVisibility(true)
      } else {
        startVisitButton.hide()
        reviewVisitButton.show()
        setViewVisitDetailsVisibility(false)
      }
      visitFlagsListView.hide()
      setSelneDorVisibility(false)
    } else {
      visitFlagsListView.show()
      startVisitButton.show()
      reviewVisitButton.hide()
      // Details are hidden for an active visit because its start button already opens details. The
      // justification button is shown only when isExpanded is true.
      setViewVisitDetailsVisibility(!visit.isActive)
      setSelneDorVisibility(visit.isExpanded)
    }
    // Flags are bound even when the list is hidden, so the list is already current if a later
    // setVisit shows it.
    visitFlagsListView.setVisit(visit)
  }

  init {
    // Every child view is required, and a missing ID throws NullPointerException naming the
    // resource, so a broken layout fails at construction rather than at first use.
    LayoutInflater.from(context).inflate(R.layout.item_visit_card_expanded, this)
    reviewVisitButton = ViewBindings.findChildViewById<BFButton>(this, R.id.button_review_visit)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_review_visit))
    startVisitButton = ViewBindings.findChildViewById<BFButton>(this, R.id.button_start_visit)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button_start_visit))
    detailsButton = ViewBindings.findChildViewById<BFIconButton>(this, R.id.details_expanded_button)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.details_expanded_button))
    justificationButton = ViewBindings.findChildViewById<BFIconButton>(this, R.id.justificate_visit_expanded_button)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.justificate_visit_expanded_button))
    addressTextView = ViewBindings.findChildViewById<TextView>(this, R.id.textview_card_visit_address)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textview_card_visit_address))
    directionsLink = ViewBindings.findChildViewById<BFTextLink>(this, R.id.textview_card_visit_directions)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.textview_card_visit_directions))
    visitFlagsListView = ViewBindings.findChildViewById<VisitFlagsListView>(this, R.id.visitFlagsListView)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visitFlagsListView))
  }

  class ClickEvents(
    val startVisitAction: (visit: Visit) -> Unit,
    val detailsAction: (visit: Visit) -> Unit,
    val reviewAction: (visit: Visit) -> Unit,
    val justificationAction: (visit: Visit) -> Unit,
    val directionsAction: (visit: Visit) -> Unit
  )
}
