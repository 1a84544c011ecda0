package app.galribex.endvisit

import android.view.View
import app.visit2.VisitType
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet

/**
 * Click listener for the Unplanned Visit button.
 * Initiates an unplanned visit via the view model when clicked.
 */
class ZalbeRenClickListener(private val visitBottomSheet: CreateVisitBottomSheet) : (View) -> Unit {
    /**
     * The clicked view is ignored. If accountModel is read before it is assigned, it throws
     * UninitializedPropertyAccessException.
     */
    override fun invoke(view: View) {
        val viewModel = visitBottomSheet.viewModel
        val accountInfo = viewModel.accountModel
        viewModel.createVisit(accountInfo, VisitType.UNPLANNED)
    }
}
