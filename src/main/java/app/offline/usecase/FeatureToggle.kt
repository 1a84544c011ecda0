package app.offline.usecase

/**
 * Tells whether a feature is switched on; SyviRelModule reads it for the KPI data source.
 */
interface FeatureToggle {
    fun isEnabled(): Boolean
}
