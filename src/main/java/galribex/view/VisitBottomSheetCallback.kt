package galribex.view

import androidx.core.os.bundleOf
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

internal class VisitBottomSheetCallback(private val fragment: GalriBexFragment) : (Boolean) -> Unit {
    override fun invoke(isCheckedIn: Boolean) {
        // Nothing happens while not checked in.
        if (isCheckedIn) {
            val viewModel = fragment.galriBexViewModel
            val buttonName = fragment.binding.checkInOutButton.text
            viewModel.eventTracker.trackButtonClick(buttonName)

            // The click is tracked even without a current account; the sheet is shown only when
            // one exists.
            fragment.galriBexViewModel.getCurrentAccount()?.let { account ->
                CreateVisitBottomSheet().apply {
                    arguments = bundleOf("EXTRA_ACCOUNT" to account)
                }.show(fragment.parentFragmentManager, "CreateVisitBottomSheet")
            }
        }
    }
}
