package app.config

import app.order.model.CustomerDetails
import app.order.model.TicketUser
import app.support3.CustomerSupportBuilderInit
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import java.util.Locale

class Settings(kfg: CustomerSupportBuilderInit) {
    val label: String = ""
    var settings: TicketUser? = null
    var options: CustomerDetails? = null
    var locale: Locale = Locale.getDefault()
    var networkConfig: CustomerSupportFlags? = null
    var storageConfig: CustomerSupportConfigs? = null

    init {
        // The builder runs during construction, so each var holds whatever it assigned, or the
        // default shown.
        kfg.invoke(this)
    }

}
