/*
 * The general switch contract: one isEnabled() call, which the GalvaNix free-goods flag extends.
 */
package flags

interface FeatureFlag {
    fun isEnabled(): Boolean
}
