/*
 * Whatever value arrives, fills in the finished state of an end-visit sheet. When the sheet's
 * legacy view model holds its visit model, the finished views are shown, the title gets the
 * account name and the time spent is written as hours, minutes and seconds. Otherwise the sheet is
 * cancelled with a no-op listener. In both cases the sheet's b1 is called with true at the end.
 */
package app.ui.callbacks

// Branch 1 of FragmentEventObserver, moved here: it fills in the finished state of another
// EndVisitBottomSheet version (finishedTitle, loadingView, doneButton, getViewModelLegacy, b1),
// which the tree does not hold; the tree's sheet fills itself in from tasksModelLiveData. No
// caller passes type 1. It stays out of the build.

import android.view.View
import androidx.lifecycle.Observer
import app.galribex.endvisit.NoOpDialogListener
import extensions.hide
import app.visit2.timeSpentInMillis
import com.priratra.beesforce.R
import com.priratra.ontap.galribex.bottomsheet.view.EndVisitBottomSheet

/**
 * fragment must be an EndVisitBottomSheet: onChanged casts it, and any other type throws
 * ClassCastException.
 */
internal class FragmentEventObserver2(
    private val fragment: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        run {
                val sheet = fragment as EndVisitBottomSheet
                if (sheet.getViewModelLegacy().isVisitModelInitialized()) {
                    // A visit without an account, or with an unnamed one, gets an empty name in
                    // the title.
                    val accountName = sheet.getViewModelLegacy().visitModel.account?.name ?: ""
                    val timeSpentInMillis = sheet.getViewModelLegacy().visitModel.timeSpentInMillis
                    sheet.binding.finishedTitle.visibility = View.VISIBLE
                    sheet.binding.loadingView.visibility = View.GONE
                    sheet.binding.defaultLabel.visibility = View.VISIBLE
                    sheet.binding.finishedIcon.visibility = View.VISIBLE
                    sheet.binding.timeSpentTitle.visibility = View.VISIBLE
                    sheet.binding.timeSpentLabel.visibility = View.VISIBLE
                    sheet.binding.imgTimeSpent.visibility = View.VISIBLE
                    sheet.binding.doneButton.visibility = View.VISIBLE
                    sheet.binding.finishedTitle.text =
                        String.format(sheet.getString(R.string.bottom_sheet_finished_title), accountName)
                    sheet.binding.defaultLabel.setText(R.string.bottom_sheet_default_label)
                    // Whole hours wrap at 24, and minutes and seconds wrap at 60. For example,
                    // 90,061,000 ms is 25 hours, so the label shows 1 hour, 1 minute and 1 second.
                    val hours = timeSpentInMillis / 3600000 % 24
                    // The shorter format is used when the wrapped hours are zero, which means
                    // under an hour or a whole multiple of 24 hours. For example, 125,000 ms shows
                    // 2 minutes and 5 seconds.
                    if (hours == 0L) {
                        sheet.binding.timeSpentLabel.text = String.format(
                            sheet.getString(R.string.bottom_sheet_time),
                            timeSpentInMillis / 60000 % 60,
                            timeSpentInMillis / 1000 % 60
                        )
                    } else {
                        sheet.binding.timeSpentLabel.text = String.format(
                            sheet.getString(R.string.bottom_sheet_time_with_hour),
                            hours,
                            timeSpentInMillis / 60000 % 60,
                            timeSpentInMillis / 1000 % 60
                        )
                    }
                    // A negative time is still formatted and shown above; only then are its icon
                    // and label hidden.
                    if (timeSpentInMillis < 0L) {
                        sheet.binding.imgTimeSpent.hide()
                        sheet.binding.timeSpentLabel.hide()
                    }
                } else {
                    sheet.onCancel(NoOpDialogListener())
                }
                sheet.b1(true)
        }
    }
}
