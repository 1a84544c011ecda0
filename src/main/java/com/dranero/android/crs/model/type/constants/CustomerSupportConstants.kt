/*
 * Module-internal constants: two address strings and a 500-character description limit.
 */
package com.dranero.android.crs.model.type.constants

internal object CustomerSupportConstants {
    const val DEFAULT_HELP_CENTER_URL = "https://support.brand.example/hc/en-us"
    const val DESCRIPTION_CHARACTER_LIMIT = 500
    const val DEFAULT_URL_FOR_DUMMY = "https://www.zendesk.com/"
}
