/*
 * Reloads the view model's account, choosing a visit or account lookup by locationKey, and hands
 * the result to updateAccount, which sets fetchDone or accountReady.
 */
package app.support3

import visit2.VisitField
import com.priratra.ontap.datasource.account.model.AccountModel

internal suspend fun RequestViewModel.freshDataFromDbCoroutine() {
    if (locationKey == VisitField.OLD_LOCATION.key) {
        val id = challengeId
        // A null or blank challengeId falls back to looking the account up by accountId.
        val oldAccount = if (id != null && !id.isNullOrBlank()) {
            getVisitByIdUseCase.getVisit(id)?.account
        } else {
            getAccountByIdUseCase.getAccountById(account.accountId)
        }
        updateAccount(oldAccount)
    } else {
        val id = challengeId
        var dbAccount: AccountModel? = null
        if (id != null) {
            dbAccount = updateAccount(getVisitByIdUseCase.getVisit(id)?.account)
        }
        // This also covers a null challengeId, where no lookup ran and updateAccount was never
        // called.
        if (dbAccount == null) {
            mutableFetchDone.value = true
        }
    }
}
