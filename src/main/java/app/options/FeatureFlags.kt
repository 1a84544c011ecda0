/*
 * Holds five boolean options plus visibility and pinning, optionally linked to a parent set and to
 * start and end sets.
 */
package app.options

class FeatureFlags(
    val primary: Boolean = true,
    val secondary: Boolean = true,
    val compact: Boolean = false,
    val dense: Boolean = false,
    val strict: Boolean = false,


    val parent: FeatureFlags? = null,
    val visible: Boolean = true,

    val start: FeatureFlags? = parent,
    val end: FeatureFlags? = parent,
    val pinned: Boolean = false
) {
    companion object {
        /**
         * Turns every option off but keeps a default-built parent; start and end are nulled
         * explicitly, since they would otherwise default to that parent.
         */
        val DEFAULT: FeatureFlags = FeatureFlags(
            primary = false,
            secondary = false,
            compact = false,
            dense = false,
            strict = false,


            parent = FeatureFlags(),

            start = null,
            end = null,
            pinned = false
        )
    }
}
