/*
 * Holds retry values: defaults 60 and 15 seconds, multiplier 2, five retries.
 */
package app.message

import java.util.concurrent.TimeUnit

internal data class RestRetryPolicy(
    val regular: Int = 60,
    val aggressive: Int = 15,
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val backoffMultiplier: Int = 2,
    val maxRetries: Int = 5,
)
