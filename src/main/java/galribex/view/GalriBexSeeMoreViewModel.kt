package galribex.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contact.ContactRole
import app.poc.analytics.GalriBexTracker
import com.priratra.ontap.datasource.account.model.AccountModel

/**
 * View model of the multiple-phones sheet: the account whose phones it lists, the visit it was
 * opened from, and the role of the phone last picked, which the sheet reports when it closes.
 */
class GalriBexSeeMoreViewModel(
    accountModel: AccountModel?,
    visitOId: String?,
    galriBexTracker: GalriBexTracker
) : ViewModel() {
    val account: AccountModel? = accountModel
    val filterText: String = visitOId.orEmpty()
    val galriBexSeeMoreAnalytics: GalriBexTracker = galriBexTracker

    /** The role of the phone picked in the sheet; null until one is picked. */
    @JvmField val sectionsLiveData = MutableLiveData<ContactRole>()
}
