package app.features3

import app.feature2.FeatureFlag

/**
 * Flag for the global B2C token; B2cTokenProvider and ManagedEntities read it.
 */
enum class B2cTokenFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    GLOBAL_B2C_TOKEN("global_b2c_token"),
}
