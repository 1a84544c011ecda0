/*
 * One locale tag, with an underscore between language and region.
 */
package com.dranero.android.crs.model.type.constants

internal object LocaleConstants {
    const val LOCALE_UNITED_STATES = "en_US"
}
