/*
 * Holds the account, auth cache and use cases behind the support request screen, and exposes
 * LiveData for profile name, vendor id, account readiness and fetch completion. Extension
 * functions in this package read its internal fields and run on dispatcherIO, while updateAccount
 * swaps in a reloaded account and raises either accountReady or fetchDone.
 */
package app.support3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.PocVisitTracker
import app.config.ChallengeRequest
import app.crs.CustomerSupport
import app.tickets.BdrProfileNameUseCase
import app.usecase.AccountByIdUseCase
import app.usecase.VisitUseCase
import auth.cache.AuthCache
import com.priratra.ontap.datasource.account.model.AccountModel
import featuretoggle.EnableTicketsButtonFeatureFlag
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import sync5.VendorIdSupplier

class RequestViewModel(
    internal val authCache: AuthCache,
    internal var account: AccountModel,
    internal val getBdrProfileNameUseCase: BdrProfileNameUseCase,
    internal val getVendorIdUseCase: VendorIdSupplier,
    internal val getAccountByIdUseCase: AccountByIdUseCase,
    internal val getVisitByIdUseCase: VisitUseCase,
    internal val requestedAnalyticsEvents: PocVisitTracker,
    internal val challengeId: String?,
    val enableTicketsButtonFeatureFlag: EnableTicketsButtonFeatureFlag,
) : ViewModel() {
    /**
     * IO dispatcher the extension coroutines switch to with withContext.
     */
    @JvmField internal val dispatcherIO: CoroutineContext = Dispatchers.IO

    private var pendingChallenge: ChallengeRequest? = null

    // Set by FragmentStringObserver once the support cache is filled; the click actions need it.
    var customerSupport: CustomerSupport? = null

    /**
     * Compared with VisitField.OLD_LOCATION.key in freshDataFromDbCoroutine to pick the reload
     * path; empty until set.
     */
    var locationKey = ""

    /**
     * Despite its name, true when credentials are missing: no non-blank beesAccountId, accountId
     * or challengeId, or a blank access token. Example: accountId "A1" with a null token gives
     * true. It is computed once, from the account given at construction.
     */
    val hasRequiredCredentials = with(account) {
        val hasAccountIdentifier =
            !beesAccountId.isNullOrBlank() ||
            !accountId.isNullOrBlank() ||
            !this@RequestViewModel.challengeId.isNullOrBlank()
        !hasAccountIdentifier || authCache.accessToken.isNullOrBlank()
    }

    // True when any of the account's id or name fields is blank.
    val hasAccountDetails = listOf(account.accountId, account.accountName, account.name)
        .any { it.isNullOrBlank() }

    internal val mutableProfileName = MutableLiveData<String?>(null)
    val profileName: LiveData<String?> = mutableProfileName

    internal val mutableVendorId = MutableLiveData<String?>(null)
    val vendorId: LiveData<String?> = mutableVendorId

    private val mutableAccountReady = MutableLiveData<Boolean>()
    val accountReady: LiveData<Boolean> = mutableAccountReady

    internal val mutableFetchDone = MutableLiveData<Boolean>()
    val fetchDone: LiveData<Boolean> = mutableFetchDone

    /**
     * Returns its argument unchanged so callers can tell a hit from null. fetchDone is set for
     * null and for an account with a blank id or name; accountReady only for a complete one. Uses
     * setValue, so it must run on the main thread.
     */
    internal fun updateAccount(updatedAccount: AccountModel?): AccountModel? {
        if (updatedAccount != null) {
            account = updatedAccount
            // Checked against the account adopted above.
            if (listOf(account.accountId, account.accountName, account.name).any { it.isNullOrBlank() }) {
                mutableFetchDone.value = true
            } else {
                mutableAccountReady.value = true
            }
        } else {
            mutableFetchDone.value = true
        }
        return updatedAccount
    }
}
