/*
 * Supplies image size and resize limits from feature flag integer variables, reading the flag on
 * every property access and using a fixed fallback when a variable is unset. Nothing here checks
 * that related values agree, so flags could make minInBytes exceed maxInBytes or width exceed
 * maxWidth.
 */
package sydevel

import app.featureflags.FeatureFlags
import app.features3.ImageConfig

class ImageConfigFlags(private val featureFlags: FeatureFlags) : ImageSizeConfig {

    override val maxWidth: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_SIZE_MAX_WIDTH) ?: 10240
    override val maxInBytes: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_SIZE_MAX_IN_BYTES) ?: 4194304
    override val width: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_SIZE_WIDTH) ?: 1080
    override val minInBytes: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_SIZE_MIN_IN_BYTES) ?: 256000
    override val resizeMaxAttempts: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_RESIZE_MAX_ATTEMPTS) ?: 5
    override val height: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_SIZE_HEIGHT) ?: 1440
    override val maxHeight: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_SIZE_MAX_HEIGHT) ?: 10240
    override val qualityThreshold: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.IMAGE_QUALITY_THRESHOLD) ?: 5
}
