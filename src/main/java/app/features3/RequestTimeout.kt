/*
 * Pairs the read and write timeout config keys with the same RequestTimeoutFlag constant, so both
 * settings sit under one flag.
 */
package app.features3

import app.feature2.FeatureFlag
import app.feature2.FeatureHolder

enum class RequestTimeout(
    override val key: String,
    override val feature: FeatureFlag
) : FeatureHolder {

    REQUEST_READ_TIMEOUT(
        "request_read_timeout",
        RequestTimeoutFlag.REQUEST_TIMEOUT
    ),

    REQUEST_WRITE_TIMEOUT(
        "request_write_timeout",
        RequestTimeoutFlag.REQUEST_TIMEOUT
    ),
}
