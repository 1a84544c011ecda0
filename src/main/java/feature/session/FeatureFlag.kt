package feature.session

/**
 * Lookups must use featureName, because it differs from the constant's name.
 */
enum class FeatureFlag(val featureName: String) {
    V3_SESSION("v3_sessions")
}
