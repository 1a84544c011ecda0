/*
 * Declares a flag that exposes a string key and a boolean default value.
 */
package app.feature2

interface FeatureFlag {
    val defaultValue: Boolean

    val key: String
}
