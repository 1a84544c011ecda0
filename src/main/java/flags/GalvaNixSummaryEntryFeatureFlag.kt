/*
 * Standalone isEnabled() contract, not a subtype of flags.FeatureFlag, kept on its own.
 */
package flags

interface GalvaNixSummaryEntryFeatureFlag {
    fun isEnabled(): Boolean
}
