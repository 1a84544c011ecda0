package app.drawable

/**
 * The app brands a feature flag can name; FORCE is the brand used when none is set or known.
 */
enum class ProviderFlag(val flagName: String) {
    FORCE("force"),
}
