/*
 * Declares only isEnabled(); it does not extend FeatureFlag, so stays separate.
 */
package flags

interface GalvaNixEntryPointFeatureFlag {
    fun isEnabled(): Boolean
}
