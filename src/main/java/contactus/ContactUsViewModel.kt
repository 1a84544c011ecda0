/*
 * Contact screen state read from cached customer-support configs and flags once, while the view
 * model is constructed. It sets a title from the service phone, a three-entry list of work-hour
 * ranges in mutablePhoneNumbers and a URL validity pair. If live chat is enabled, it also fetches
 * a JWT in a coroutine.
 */
package contactus

import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import kotlin.collections.listOf as listOfElements
import app.zendesk2.ZendeskRetrieveJwtUseCase
import oblanex.TicketViewHelpers
import config.ConfigCache
import app.di.CoroutineScopes
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import kotlinx.coroutines.launch

class ContactUsViewModel(
	val zendeskRetrieveJWTUseCase: ZendeskRetrieveJwtUseCase
) : ViewModel() {

	/**
	 * Each public property refers to the same LiveData object as its mutable partner, so both
	 * expose the same value.
	 */
	val mutableLoading = MutableLiveData<Boolean>(false)
	val isLoading: MutableLiveData<Boolean> = mutableLoading
	val mutableShowChat = MutableLiveData<Boolean>()
	val showChat: MutableLiveData<Boolean> = mutableShowChat
	val mutableHasRequests = MutableLiveData<Boolean>()
	val hasRequests: MutableLiveData<Boolean> = mutableHasRequests
	val mutableIsVisible = MutableLiveData<Boolean>()
	val isVisible: MutableLiveData<Boolean> = mutableIsVisible
	val mutableTitle = MutableLiveData<String>()
	val mutablePhoneNumbers = MutableLiveData<List<String>>()
	val mutableTimeSlots = MutableLiveData<List<Pair<Int, String>>>()
	val timeSlots: MutableLiveData<List<Pair<Int, String>>> = mutableTimeSlots
	val mutableShowWhatsApp = MutableLiveData<Boolean>()
	val showWhatsApp: MutableLiveData<Boolean> = mutableShowWhatsApp
	val mutableUrlValidity = MutableLiveData<Pair<Boolean, String?>>()
	val mutableJwt = MutableLiveData<String>()
	val jwt: MutableLiveData<String> = mutableJwt
	val mutableShowRequests = MutableLiveData<Boolean>()
	val showRequests: MutableLiveData<Boolean> = mutableShowRequests
	val mutableIsReady = MutableLiveData<Boolean>()
	val mutableTicketError = MutableLiveData<Boolean>()
	val mutableOrderEntryEnabled = MutableLiveData<Boolean>()

	init {
		(ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
			?.let {
				// The JWT fetch starts only when the cached flags exist and enable live chat;
				// otherwise jwt keeps no value.
				if (it.liveChatEnabled) {
					CoroutineScopes.viewModelScope(this).launch {
						zendeskRetrieveJWTUseCase.retrieveJWT(
							{
								// Both callbacks post their argument to mutableJwt; postValue
								// works from any thread, unlike the setValue calls below.
								mutableJwt.postValue(it)
							},
							{
								mutableJwt.postValue(it)
							})
					}
				}
			}

		// setValue must run on the main thread, so construction must happen there; a missing
		// config gives an empty title.
		mutableTitle.setValue((ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServicePhone ?: "")

		(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServiceWorkScheduleHours.orEmpty().let {
			// Each slot joins the getStringOrEmpty results for two indices with a dash: 0 and 1,
			// then 2 and 3, then 4 and 5.
			val firstSlot = TicketViewHelpers.getStringOrEmpty(0, it) + "-" + TicketViewHelpers.getStringOrEmpty(1, it)
			val secondSlot = TicketViewHelpers.getStringOrEmpty(2, it) + "-" + TicketViewHelpers.getStringOrEmpty(3, it)
			val thirdSlot = TicketViewHelpers.getStringOrEmpty(4, it) + "-" + TicketViewHelpers.getStringOrEmpty(5, it)
			// A slot without start and end hours is shown as an empty entry
			mutablePhoneNumbers.setValue(
				listOfElements(
					if (with(TicketViewHelpers) { firstSlot.consistsOnly("-") }) "" else firstSlot,
					if (with(TicketViewHelpers) { secondSlot.consistsOnly("-") }) "" else secondSlot,
					if (with(TicketViewHelpers) { thirdSlot.consistsOnly("-") }) "" else thirdSlot
				)
			)
		}

		(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.altContactChannelData.let {
			// With no config or no channel data the pair is (false, null), because
			// URLUtil.isValidUrl returns false for null.
			mutableUrlValidity.setValue(
				Pair(
					URLUtil.isValidUrl(it),
					it
				)
			)
		}
	}
}
