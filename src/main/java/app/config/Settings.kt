/*
 * Customer-support settings filled in by the constructor's lambda, which runs once against the new
 * instance.
 */
package app.config

import app.order.model.CustomerDetails
import app.order.model.TicketUser
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import java.util.Locale

class Settings(kfg: (Settings) -> Unit) {
    val label: String = ""
    var user: TicketUser? = null
    var address: CustomerDetails? = null
    var locale: Locale = Locale.getDefault()
    var customerSupportFlags: CustomerSupportFlags? = null
    var customerSupportConfigs: CustomerSupportConfigs? = null
    var zendeskToken: String? = null

    init {
        // Runs after the property initializers above, so values the lambda sets replace the
        // defaults.
        kfg.invoke(this)
    }

}
