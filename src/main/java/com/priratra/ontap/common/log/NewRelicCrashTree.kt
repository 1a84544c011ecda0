/*
 * Timber tree that forwards only ERROR-level logs to New Relic as handled exceptions, with the tag
 * and message as attributes.
 */
package com.priratra.ontap.common.log

import android.util.Log
import com.newrelic.agent.android.NewRelic
import app.errors.CleanStackTraceException
import timber.log.Timber

class NewRelicCrashTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR) logError(tag, message, t)
    }

    private fun logError(tag: String? = null, message: String, exception: Throwable? = null) {
        // Without a throwable, an exception is built from the message so the log is still
        // recorded.
        val genericException = exception ?: CleanStackTraceException(message)

        val errorAttributes = mutableMapOf<String, Any>().apply {
            tag?.also { put("tag", it) }
            put("message", message)
        }

        // recordHandledException takes an Exception, so other Throwables such as Errors are
        // wrapped.
        NewRelic.recordHandledException(genericException as? Exception ?: Exception(genericException), errorAttributes)
    }
}
