/*
 * Reads thumbnail height and width from feature flag variables on every access, falling back to
 * 128 for each when a variable is unset.
 */
package sydevel

import app.featureflags.FeatureFlags
import app.features3.ImageConfig

class ThumbnailSizeFlags(private val featureFlags: FeatureFlags) : ThumbnailSize {

    override val height: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.THUMBNAIL_SIZE_HEIGHT) ?: 128

    override val width: Int
        get() = featureFlags.getIntegerVariable(ImageConfig.THUMBNAIL_SIZE_WIDTH) ?: 128
}
