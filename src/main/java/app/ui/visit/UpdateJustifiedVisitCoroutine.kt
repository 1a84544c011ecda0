/*
 * Runs updateJustifiedVisitInnerCoroutine on the view model's ioDispatcher, passing the visit,
 * success callback and exception report unchanged.
 */
package app.ui.visit

import kotlinx.coroutines.withContext
import app.visit2.VisitModel

internal suspend fun SelneDorViewModel.updateJustifiedVisitCoroutine(
    visitModel: VisitModel,
    onSuccess: () -> Unit,
    exceptionReport: String
) = withContext(ioDispatcher) {
    updateJustifiedVisitInnerCoroutine(
        visitModel,
        onSuccess,
        exceptionReport
    )
}
