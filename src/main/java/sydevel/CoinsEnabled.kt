/*
 * Single-method gate reporting whether a feature is on; CoinsFeatureFlag implements it.
 */
package sydevel

interface CoinsEnabled {
    fun isEnabled(): Boolean
}
