package app.config2

import customersupport.CustomerSupportFlags

/**
 * The flags start at their defaults. The block runs in init, after config is built, so it may change them.
 */
class IndexedConfigBuilder(block: (IndexedConfigBuilder) -> Unit) {
    val config = CustomerSupportFlags()
    init {
        block(this)
    }
}
