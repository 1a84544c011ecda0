package galribex.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contact.ContactRole
import app.poc.analytics.GalriBexTracker
import com.priratra.ontap.datasource.account.model.AccountModel

/**
 * Backs the POC's multiple-phones sheet: the account and visit it was opened for, and the contact
 * role of the phone last tapped there, which the sheet reports when it is dismissed.
 */
class GalriBexSeeMoreViewModel(
    accountModel: AccountModel?,
    private val visitOId: String,
    galriBexTracker: GalriBexTracker,
) : ViewModel() {
    val account: AccountModel? = accountModel
    val sectionsLiveData = MutableLiveData<ContactRole?>()
    val galriBexSeeMoreAnalytics: GalriBexTracker = galriBexTracker
    val filterText: String get() = visitOId
}
