/*
 * Holds the state of a POC details screen: the account's delivery windows, whether they are
 * expanded, their last update time, a formatted tax id, phone fallbacks and call-button analytics.
 * The screen observes deliveryWindowsState, which updateDeliveryWindows sets to loading and then,
 * after a pause, to the trimmed list, an empty state or the error it was given. The list is
 * trimmed when the result is stored, so isExpanded must already hold its value by then.
 */
package galribex.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import app.auth.Country
import app.contact.ContactRole
import app.pocprofileflag.GalriBexDetailsFeatureFlag
import kotlinx.coroutines.delay
import app.helpers.TextFormatter
import app.poc.analytics.GalriBexTracker
import auth.cache.AuthCache
import galribex.usecase.GetDeliveryWindowUseCase
import app.state.EmptyState
import app.state.LoadingState
import app.state.RoomStateResult
import app.state.SuccessState
import java.time.LocalDateTime
import java.util.regex.Pattern

class GalriBexDetailsViewModel(

    @JvmField val account: AccountModel?,
    @JvmField val pocId: String,
    private val authCache: AuthCache,
    @JvmField val galriBexSeeMoreAnalytics: GalriBexTracker,
    val getDeliveryWindowUseCase: GetDeliveryWindowUseCase,
    val galriBexDetailsFeatureFlag: GalriBexDetailsFeatureFlag

) : ViewModel() {

    val deliveryWindowsState = MutableLiveData<RoomStateResult<List<DeliveryWindowModel>?>>()
    val deliveryWindowsLiveData: LiveData<RoomStateResult<List<DeliveryWindowModel>?>> = deliveryWindowsState
    val isLoading = MutableLiveData(false)
    var deliveryWindows: List<DeliveryWindowModel>? = null
    val isExpanded = MutableLiveData(false)
    /**
     * This starts from the account's stored update time, or null without an account. Every
     * updateDeliveryWindows call replaces it with the current time, even when the result is an
     * error.
     */
    private val lastUpdateTime = MutableLiveData(account?.deliveryWindowLastUpdate)
    val lastUpdateTimeLiveData: LiveData<LocalDateTime?> = lastUpdateTime

    suspend fun updateDeliveryWindows(result: RoomStateResult<List<DeliveryWindowModel>?>) {

        // Both writes use setValue rather than postValue, so this function must run on the main
        // thread.
        deliveryWindowsState.value = LoadingState

        // This keeps the loading state on screen for two seconds before the result appears.
        delay(2000)

        val response = if (result is SuccessState) {
                deliveryWindows = result.result
                // When collapsed, only the first three windows are kept, so five windows show as
                // three. A null list or a null isExpanded gives EmptyState. An empty list still
                // counts as SuccessState.
                getDisplayedDeliveryWindows()?.let { SuccessState(it) } ?: EmptyState()
            }
            else result

        deliveryWindowsState.value = response
        lastUpdateTime.value = LocalDateTime.now()
    }

    fun getAdditionalPhone(): String {
        return account?.firstAdditionalPhone.orEmpty()
    }

    fun getDisplayedDeliveryWindows(): List<DeliveryWindowModel>? {
        return isExpanded.value?.let {
            if (it) {
                deliveryWindows
            } else
                deliveryWindows?.take(3)
        }
    }

    fun getFormattedTaxId(): String? {
        if (this.account == null || this.account?.taxId.isNullOrEmpty()) {
            return null
        } else {
            var taxId: String?
            taxId = if (authCache.country == Country.BRAZIL) {
                var taxId: String = this.account.taxId.toString()
                val cpfLength = 11
                val cnpjLength = 14
                val pattern = "^\\d+$"
                if (taxId.length == cpfLength && Pattern.compile(pattern).matcher(taxId).matches()) {
                    taxId = TextFormatter.format(taxId, "###.###.###-##")
                } else if (Pattern.compile(pattern).matcher(taxId)
                        .matches() && taxId.length == cnpjLength
                ) {
                    taxId = TextFormatter.format(taxId, "##.###.###/####-##")
                }
                taxId
            } else {
                this.account?.taxId
            }
            return taxId
        }
    }

    fun trackSeeMore() {
        account?.apply {
            // The owner role is reported unless the account lacks an owner phone. Nothing is
            // tracked without an account.
            val contactRole = if (!hasNoOwnerPhone()) ContactRole.POC_OWNER else ContactRole.ADDITIONAL_CONTACT
            galriBexSeeMoreAnalytics.trackPhoneButtonClick(pocId, this, contactRole)
        }
    }

    /** The copy and call handlers report through the see-more tracker, for this visit. */
    val eventTracker: GalriBexTracker get() = galriBexSeeMoreAnalytics
    val source: String get() = pocId

    /** The number dialled when the owner has none. */
    fun getFallbackPhone(): String = getAdditionalPhone()

    fun onCallClicked() = trackSeeMore()

    /** Fetches the account's delivery windows by its schedule id, with LastDeliveryWindowRequest's rules. */
    suspend fun requestLastDeliveryWindow() = LastDeliveryWindowRequest(this).execute()
}
