package app.feature2

/**
 * Provides a key via [key].
 **/
interface Keyed {
    /**
     * FeatureFlag and FeatureHolder declare their own key without extending Keyed.
     */
    val key: String
}
