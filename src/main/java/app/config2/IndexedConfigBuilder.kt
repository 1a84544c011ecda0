package app.config2

import app.support3.SupportFlagsInitializer
import customersupport.CustomerSupportFlags

/**
 * The flags start at 0. The block runs in init, after config is built, so it may change them.
 */
class IndexedConfigBuilder(block: SupportFlagsInitializer) {
    val config = CustomerSupportFlags(0)
    init {
        block(this)
    }
}
