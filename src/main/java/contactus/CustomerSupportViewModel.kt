package contactus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.z0_2
import api.ApiHolder
import config.ConfigCache
import customersupport.CustomerSupportFlags
import dispatch2.DispatcherProvider
import app.ui.SwitchingLiveData
import app.support4.MyRequestsLinkState
import navigation.NavigationHelperImpl
import app.welnono.repository.CustomerSupportSectionRepository
import app.welnono.repository.LiveDataCoroutine
import app.welnono.repository.SupportSectionRequestsCoroutine

internal class CustomerSupportViewModel(
    private val customerSupportSectionRepository: CustomerSupportSectionRepository
): ViewModel() {

    /**
     * Read once when the ViewModel is built, so later cache changes are not seen; a missing or
     * differently typed entry gives false.
     */
    val isEnabled = (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)?.customerSupportSectionNewExperienceEnabled == true

    val titleState = MutableLiveData<String>()
    val boolState = MutableLiveData<Boolean>()
    val subtitleState = MutableLiveData<String>()
    val flagState = MutableLiveData<Boolean>()
    val messageState = MutableLiveData<String>()

    // Section state of the current account, loaded on first use
    val accountDataLazy: SwitchingLiveData<MyRequestsLinkState> = SwitchingLiveData {
        // The account id is taken when this block runs, not when the ViewModel is created.
        z0_2.d(
            NavigationHelperImpl.toLiveData(
                LiveDataCoroutine(
                    SupportSectionRequestsCoroutine(customerSupportSectionRepository, DispatcherProvider.getAccountId(), null),
                    null
                )
            ),
            ApiHolder()
        )
    }

}
