package contactus

import android.webkit.URLUtil
import androidx.lifecycle.ViewModel as a1_2
import androidx.lifecycle.MutableLiveData as g0_2
import kotlin.collections.listOf as listOfElements
import app.zendesk2.ZendeskRetrieveJwtUseCase
import oblanex.TicketViewHelpers
import config.ConfigCache
import app.di.CoroutineScopes
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import kotlinx.coroutines.launch

/**
 * All state is read from ConfigCache once, at construction, so later config changes are not picked
 * up.
 */
class ContactUsViewModel(
	val zendeskRetrieveJWTUseCase: ZendeskRetrieveJwtUseCase
) : a1_2() {

	val mutableLoading = g0_2<Boolean>(false)
	val isLoading: g0_2<Boolean> = mutableLoading
	val mutableShowChat = g0_2<Boolean>()
	val showChat: g0_2<Boolean> = mutableShowChat
	val mutableHasRequests = g0_2<Boolean>()
	val hasRequests: g0_2<Boolean> = mutableHasRequests
	val mutableIsVisible = g0_2<Boolean>()
	val isVisible: g0_2<Boolean> = mutableIsVisible
	val mutableTitle = g0_2<String>()
	val mutablePhoneNumbers = g0_2<List<String>>()
	val mutableTimeSlots = g0_2<List<Pair<Int, String>>>()
	val timeSlots: g0_2<List<Pair<Int, String>>> = mutableTimeSlots
	val mutableShowWhatsApp = g0_2<Boolean>()
	val showWhatsApp: g0_2<Boolean> = mutableShowWhatsApp
	val mutableUrlValidity = g0_2<Pair<Boolean, String?>>()
	val mutableJwt = g0_2<String>()
	val jwt: g0_2<String> = mutableJwt
	val mutableShowRequests = g0_2<Boolean>()
	val showRequests: g0_2<Boolean> = mutableShowRequests
	val mutableIsReady = g0_2<Boolean>()
	val mutableTicketError = g0_2<Boolean>()
	val mutableOrderEntryEnabled = g0_2<Boolean>()

	init {
		(ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
			?.let {
				// The JWT is requested only when the flags config exists and liveChatEnabled is
				// true.
				if (it.liveChatEnabled) {
					CoroutineScopes.viewModelScope(this).launch {
						zendeskRetrieveJWTUseCase.retrieveJWT(
							{
								// Both callbacks post their argument to mutableJwt.
								mutableJwt.postValue(it)
							},
							{
								mutableJwt.postValue(it)
							})
					}
				}
			}

		// The title is the phone number, or empty when the config is missing.
		mutableTitle.setValue((ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServicePhone ?: "")

		(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServiceWorkScheduleHours.orEmpty().let {
			// Hours are read in pairs. With six entries h0 to h5, the slots are h0-h1, h2-h3 and
			// h4-h5.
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
			// There is no orEmpty here, so a null value stays in the pair. URLUtil.isValidUrl
			// returns false for null.
			mutableUrlValidity.setValue(
				Pair(
					URLUtil.isValidUrl(it),
					it
				)
			)
		}
	}
}
