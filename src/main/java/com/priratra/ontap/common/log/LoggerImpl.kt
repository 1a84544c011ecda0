/*
 * Timber-based ILogger: init plants NewRelicCrashTree, initFeatureFlag adds a DebugTree when
 * asked, and errors use the given tag or the fixed TAG, with ApiException rewrapped first.
 */
package com.priratra.ontap.common.log

import network.retrofit.callbacks.ApiException
import network.retrofit.callbacks.code
import timber.log.Timber

class LoggerImpl : ILogger {

    companion object {
        private const val TAG = "BEES_FORCE_ANDROID"
    }

    private fun enableLog(tree: Timber.Tree, name: String) {
        // Plants a tree only if none of the same class is planted, so repeated init calls do not
        // duplicate output.
        if (Timber.forest().any { it::class == tree::class }.not()) {
            Timber.plant(tree)
            Timber.tag(TAG)
            Timber.d("Enabling logs for $name")
        }
    }

    private fun wrapToBeTraceable(throwable: ApiException): Throwable {
        // The message becomes the ApiException code as text, with the original kept as cause.
        return Exception(throwable.code.toString(), throwable)
    }

    override fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    override fun e(tag: String?, message: String?, exception: Throwable?) {
        if (exception is ApiException) {
            val wrapException = wrapToBeTraceable(exception)
            // The caller's message is not used here; the code-based message replaces it.
            Timber.tag(tag ?: TAG).e(wrapException, wrapException.message)
        } else {
            Timber.tag(tag ?: TAG).e(exception, message)
        }
    }

    override fun init() {
        enableLog(NewRelicCrashTree(), "NewRelic")
    }

    override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {
        if (isFeatureFlagDebugOn) {
            enableLog(Timber.DebugTree(), "debug feature flag")
        }
    }
}
