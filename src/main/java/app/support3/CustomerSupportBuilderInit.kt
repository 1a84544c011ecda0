package app.support3

import app.config.Settings
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import app.order.model.CustomerDetails
import app.order.model.TicketUser
import java.util.Locale

//======================================================================================================================
/**
 * Initializes the [Settings] for the customer support builder, setting the customer details and options.
 *
 * @property user [TicketUser] instance for the user that will be set in the [Settings] object.
 * @property address [CustomerDetails] instance for the address that will be set in the [Settings] object.
 * @property viewModel [RequestViewModel] instance for the ViewModel associated with the current activity.
 * @property customerSupportFlags [CustomerSupportFlags] instance for the customer support flags that will be set in the [Settings] object.
 * @property customerSupportConfigs [CustomerSupportConfigs] instance for the customer support configurations that will be set in the [Settings] object.
 */
internal class CustomerSupportBuilderInit(
    private val user: TicketUser,
    private val address: CustomerDetails,
    private val viewModel: RequestViewModel,
    private val customerSupportFlags: CustomerSupportFlags,
    private val customerSupportConfigs: CustomerSupportConfigs
) : (Settings) -> Unit {

    /**
     * Sets the provided user, address, locale, customer support flags and customer support configurations
     * in the provided [Settings] object.
     */
    override fun invoke(p1: Settings) {
        // The same instances passed to the constructor are assigned. Invoking this again sets
        // identical values, apart from the locale.
        p1.user = user
        p1.address = address
        // The language comes from the device and the country from the signed-in account, so a
        // Spanish device with country code "MX" gives es_MX. Both are read at invoke time.
        p1.locale = Locale(Locale.getDefault().language, viewModel.authCache.country.code)
        p1.customerSupportFlags = customerSupportFlags
        p1.customerSupportConfigs = customerSupportConfigs
    }

}
//======================================================================================================================
