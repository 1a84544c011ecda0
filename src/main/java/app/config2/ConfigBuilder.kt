/*
 * Holds a CustomerSupportConfigs built with null and runs the caller's block on this builder.
 */
package app.config2

import customersupport.CustomerSupportConfigs

class ConfigBuilder(block: (ConfigBuilder) -> Unit) {
    val config = CustomerSupportConfigs(null)
    init {
        block(this)
    }
}
