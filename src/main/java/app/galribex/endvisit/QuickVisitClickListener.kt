package app.galribex.endvisit

import android.view.View
import app.visit2.VisitType
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet

/**
 * Click listener for the "Quick Visit" button.
 * Initiates an unplanned quick visit via the view model.
 */
class QuickVisitClickListener(private val visitBottomSheet: CreateVisitBottomSheet) : (View) -> Unit {
    /**
     * The clicked view is ignored. If accountModel is read before it is assigned, it throws
     * UninitializedPropertyAccessException.
     */
    override fun invoke(view: View) {
        val viewModel = visitBottomSheet.viewModel
        viewModel.createVisit(viewModel.accountModel, VisitType.QUICK)
    }
}
