package contactus

import config.ConfigCache
import customersupport.CustomerSupportConfigs

class OpenSupportLinkAction(
	private val viewModel: CustomerSupportSectionBEESViewModel
) : () -> Unit {
	override fun invoke() {
		// Passes the configured WhatsApp contact, or an empty string when the config is absent.
		com.google.gson.internal.i_2.l(
			viewModel.context,
			(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServiceWhatsApp.orEmpty()
		)
	}
}
