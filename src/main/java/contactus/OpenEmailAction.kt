/*
 * Click action that passes the view model's context and the cached customer-service phone to
 * SupportContactIntents.dialPhone, using an empty string when config is missing.
 */
package contactus

import contactus.CustomerSupportSectionViewModel as CustomerSupportSectionBEESViewModel
import config.ConfigCache
import customersupport.CustomerSupportConfigs

class OpenEmailAction(
	private val viewModel: CustomerSupportSectionBEESViewModel
) : () -> Unit {
	override fun invoke() {
		SupportContactIntents.dialPhone(
			viewModel.context,
			(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServicePhone.orEmpty()
		)
	}
}
