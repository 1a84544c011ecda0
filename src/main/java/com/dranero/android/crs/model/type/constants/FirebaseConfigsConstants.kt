/*
 * Holds configuration key strings and two message texts; as const vals they are inlined into
 * callers, so changing one means rebuilding those callers.
 */
package com.dranero.android.crs.model.type.constants

internal object FirebaseConfigsConstants {
    const val CUSTOMER_SUPPORT_CONFIGURATION_KEY = "customer_support_configuration"
    const val RATING_CONFIGURATION_KEY = "rating_configuration"
    const val MY_ACCOUNT_CONFIGURATION_KEY = "my_account_configuration"

    const val PROVIDER_NOT_FOUND = "Provider not found"
    const val FIREBASE_CONFIG_NOT_FOUND = "Firebase config not found"
    const val ACCOUNT_INFO_CONFIGURATION_KEY = "account_info_configuration"
}
