/*
 * Static facade whose overloads all end in d or e(tag, message, exception), forwarding to an
 * ILogger resolved lazily from Koin, so an ILogger binding must exist before the first log call.
 */
package com.priratra.ontap.common.log

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object Logger : KoinComponent {

    private val logger: ILogger by inject()

    @JvmStatic
    fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    @JvmStatic
    fun e(message: String?) {
        e(tag = null, message = message)
    }

    @JvmStatic
    fun e(tag: String, exception: Throwable) {
        e(tag, message = null, exception = exception)
    }

    @JvmStatic
    fun e(exception: Throwable, message: String? = null) {
        e(tag = null, message = message, exception = exception)
    }

    @JvmStatic
    fun e(tag: String?, message: String?, exception: Throwable? = null) {
        logger.e(tag, message, exception)
    }
}
