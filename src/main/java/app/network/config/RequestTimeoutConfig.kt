/*
 * Exposes request read and write timeouts as Long values for implementations to supply.
 */
package app.network.config

interface RequestTimeoutConfig {
    val requestReadTimeout: Long
    val requestWriteTimeout: Long
}
