/*
 * Declares a single isEnabled() check, left for its implementations to answer.
 */
package flags

interface EnableOrderHistoryFeatureFlag {
    fun isEnabled(): Boolean
}
