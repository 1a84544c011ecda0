package app.featureflags2

import app.featureflags.FeatureFlags
import app.features3.RequestTimeout
import app.features3.RequestTimeoutFlag
import app.network.config.RequestTimeoutConfig

/**
 * Read and write timeouts in seconds: the flag's variables while the request-timeout flag is on,
 * OkHttp's own default of 10 seconds otherwise or when a variable is unset.
 */
class RequestTimeoutProvider(
    private val featureFlags: FeatureFlags,
) : RequestTimeoutConfig {
    override val requestReadTimeout: Long get() = timeout(RequestTimeout.REQUEST_READ_TIMEOUT)

    override val requestWriteTimeout: Long get() = timeout(RequestTimeout.REQUEST_WRITE_TIMEOUT)

    private fun timeout(variable: RequestTimeout): Long =
        if (featureFlags.isFeatureEnabled(RequestTimeoutFlag.REQUEST_TIMEOUT)) {
            featureFlags.getIntegerVariable(variable)?.toLong() ?: DEFAULT_SECONDS
        } else DEFAULT_SECONDS

    private companion object {
        const val DEFAULT_SECONDS = 10L
    }
}
