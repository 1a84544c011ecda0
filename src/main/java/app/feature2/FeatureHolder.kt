/*
 * Declares a holder that exposes a FeatureFlag together with a key of its own, separate from the
 * flag's key.
 */
package app.feature2

interface FeatureHolder {
    val feature: FeatureFlag

    val key: String
}
