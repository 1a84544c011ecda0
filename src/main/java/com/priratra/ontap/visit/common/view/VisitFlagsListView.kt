/*
 * Shows a vertical, divider-separated list of visit flags: a total-tasks row driven by the visit's
 * sortOrder, plus one row for each supported account flag. setVisit first hides the account flag
 * rows and then shows only those whose flag is present, so rebinding the view with a different
 * visit leaves no stale rows. The total-tasks row is shown or hidden on its own, outside that
 * reset.
 */
package com.priratra.ontap.visit.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import account.flag2.AccountFlagType
import com.priratra.beesforce.R
import databinding.VisitFlagsListViewBinding
import app.visit3.Visit
import extensions.hide
import extensions.show

class VisitFlagsListView constructor(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs, 0) {

  private val binding: VisitFlagsListViewBinding

  /**
   * Holds only the account flag rows; the total-tasks row is left out so that the reset in
   * setVisit does not touch it.
   */
  private val flagViews: List<VisitFlagView>

  /**
   * With a parameter the string is formatted with it; without one the plain string is used. Either
   * way the row is made visible.
   */
  private fun bindFlag(flagView: VisitFlagView, stringResId: Int, parameter: Int?) {
    val description: String = if (parameter == null) {
      context.getString(stringResId)
    } else {
      context.getString(stringResId, parameter)
    }
    flagView.setDescription(description)
    flagView.show()
  }

  fun setVisit(visit: Visit) {
    // sortOrder serves as both the plural quantity and the formatted number; for example, 1
    // selects the singular form and 3 the plural, each showing its number.
    val numTasks = visit.sortOrder
    if (numTasks != null) {
      binding.visitFlagViewTotalTasks.setDescription(
        resources.getQuantityString(
          R.plurals.visit_flag_total_tasks,
          numTasks,
          numTasks
        )
      )
      binding.visitFlagViewTotalTasks.show()
    } else {
      binding.visitFlagViewTotalTasks.hide()
    }
    // The reset happens before binding because the loop below only ever shows rows.
    flagViews.forEach { it.hide() }
    val flags = visit.sollaLio
    // Account flags appear only for synced visits, so unsynced or flagless visits keep those rows
    // hidden. A repeated flag rebinds the same row, and the last one wins.
    if (visit.isSynced && !flags.isNullOrEmpty()) {
      for (flag in flags) {
        when (flag.flagId) {
          AccountFlagType.MISSED_LAST_VISIT -> bindFlag(
            binding.visitFlagViewMissedLastVisit,
            R.string.visit_flag_missed_last_visit,
            null
          )
          AccountFlagType.NO_RECENT_PURCHASES -> {
            // At 14 days or more the fixed 14-day text is used; for example, 20 gives that text,
            // while 9 gives the parameterized text with 9.
            val minDaysNoPurchases = 14
            val daysNoPurchases: Int = flag.value
            if (daysNoPurchases >= minDaysNoPurchases) {
              bindFlag(
                binding.visitFlagViewNoPurchasesLastDays, R.string.visit_flag_no_purchases_last_14_days, null)
            } else {
              bindFlag(
                binding.visitFlagViewNoPurchasesLastDays, R.string.visit_flag_no_purchases_last_days, daysNoPurchases)
            }
          }
          else -> Unit
        }
      }
    }
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.view_visit_flags_list, this)
    binding = VisitFlagsListViewBinding(
      this,
      ViewBindings.findChildViewById<VisitFlagView>(this, R.id.visitFlagView_missed_last_visit)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visitFlagView_missed_last_visit)),
      ViewBindings.findChildViewById<VisitFlagView>(this, R.id.visitFlagView_no_purchases_last_days)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visitFlagView_no_purchases_last_days)),
      ViewBindings.findChildViewById<VisitFlagView>(this, R.id.visitFlagView_total_tasks)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.visitFlagView_total_tasks))
    )
    orientation = VERTICAL
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    dividerDrawable = ContextCompat.getDrawable(context, R.drawable.visit_flag_divider)
    flagViews = listOf(binding.visitFlagViewMissedLastVisit, binding.visitFlagViewNoPurchasesLastDays)
  }
}
