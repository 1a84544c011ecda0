/*
 * Contract for anything that can answer whether it is currently enabled.
 */
package app.featureflag

interface FeatureSwitch {
    fun isEnabled(): Boolean
}
