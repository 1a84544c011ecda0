/*
 * Process-wide store for configuration objects, kept in one LruCache under string keys. Typed
 * getters cast what they find and fall back to a fresh default, or to null for the support
 * entries, when the key is missing or holds another type.
 */
package config

import android.util.LruCache
import app.order.model.OrderConfig
import app.order.model.TicketUser
import com.dranero.android.crs.model.norrito.NorriToVendor
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import customersupport.GeneralConfiguration
import java.util.Locale

object ConfigCache {
    /**
     * LruCache counts entries by default, so at most 1024 values are kept before the least
     * recently used one is evicted.
     */
    @JvmField
    val cache = LruCache<String, Any>(1024)

    @JvmField
    var norriToVendors: ArrayList<NorriToVendor> = ArrayList()

    /**
     * A missing entry yields a new empty TicketUser on every read, so changes to it are not stored
     * back.
     */
    val userModel: TicketUser
        get() = (cache[USER_CONTRACT_KEY] as? TicketUser) ?: TicketUser()

    /**
     * The fallback uses the device default locale read at the moment of access.
     */
    val generalConfiguration: GeneralConfiguration
        get() = (cache[GeneralConfigurationKey] as? GeneralConfiguration) ?: GeneralConfiguration(Locale.getDefault())

    val orderConfiguration: OrderConfig
        get() = (cache[ORDER_CONFIG_KEY] as? OrderConfig) ?: OrderConfig()

    /** The customer support flags, or null while none are cached. */
    @JvmStatic
    fun getCustomerSupportFlags(): CustomerSupportFlags? = cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags

    /** The customer support contacts and hours, or null while none are cached. */
    @JvmStatic
    fun getCustomerSupportConfigs(): CustomerSupportConfigs? = cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs

    private const val USER_CONTRACT_KEY = "UserModelKey"
    private const val GeneralConfigurationKey = "GeneralConfigurationKey"
    private const val ORDER_CONFIG_KEY = "OrderConfigKey"
}
