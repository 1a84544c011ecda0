/*
 * Loads the screen's data into the view model's live data. Without filter text, it fetches the
 * visit by visitId and posts it to both visit streams. With filter text, it treats that text as an
 * account id, fetches the account, updates the route button, then posts it to both account
 * streams. Failed lookups are only logged.
 */
package galribex.view

import com.priratra.ontap.common.log.Logger
import app.visit2.VisitModel

internal suspend fun UpdateAccountAndVisitCoroutine(viewModel: GalriBexViewModel) {
    if (!viewModel.hasFilterText) {
        val visitId = viewModel.visitId
        var visit: VisitModel? = null
        // A null visitId skips the lookup and falls through to the log branch.
        if (visitId != null) visit = viewModel.getVisitByIdUseCase.getVisitById(visitId)

        if (visit != null) {
            viewModel.visitLiveData.postValue(visit)
            viewModel.visitModelLiveData.postValue(visit)
        } else {
            Logger.e(
                "GalriBexViewModel",
                "VisitId is null. VisitId: " + viewModel.visitId + ", AccountId: " + viewModel.filterText
            )
        }
    } else {
        val account = viewModel.getAccountByIdUseCase.getAccountById(viewModel.filterText)

        if (account != null) {
            viewModel.updateAddToTheRouteOfTheDayButtonVisibility(account)

            viewModel.accountLiveData.postValue(account)
            viewModel.fallbackAccountLiveData.postValue(account)
        } else {
            Logger.e(
                "GalriBexViewModel",
                "Couldn't get account by id. AccountId: " + viewModel.filterText
            )
        }
    }
}
