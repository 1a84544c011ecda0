package contactus

import config.ConfigCache
import customersupport.CustomerSupportConfigs

class OpenEmailAction(
	private val viewModel: CustomerSupportSectionBEESViewModel
) : () -> Unit {
	override fun invoke() {
		// Passes the configured customer service phone, or an empty string when the config is
		// absent.
		com.google.gson.internal.i_2.k(
			viewModel.context,
			(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServicePhone.orEmpty()
		)
	}
}
