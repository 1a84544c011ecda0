/*
 * Click action that passes the view model's context and the cached WhatsApp contact to
 * SupportContactIntents.openWhatsApp, using an empty string when config is missing.
 */
package contactus

import contactus.CustomerSupportSectionViewModel as CustomerSupportSectionBEESViewModel
import config.ConfigCache
import customersupport.CustomerSupportConfigs

class OpenSupportLinkAction(
	private val viewModel: CustomerSupportSectionBEESViewModel
) : () -> Unit {
	override fun invoke() {
		SupportContactIntents.openWhatsApp(
			viewModel.context,
			(ConfigCache.cache.get("CustomerSupportConfigsKey") as? CustomerSupportConfigs)?.customerServiceWhatsApp.orEmpty()
		)
	}
}
