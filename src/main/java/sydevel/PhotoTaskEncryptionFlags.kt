/*
 * Adapts feature flags to EncryptionFeatureFlag: isEnabled reads the photo task encryption
 * feature, isReleaseOnly falls back to true when its variable is unset, and refresh asks the flags
 * to reload with an empty callback.
 */
package sydevel

import encryption.EncryptionFeatureFlag
import app.featureflags.FeatureFlags
import app.features3.ImageConfig
import app.features3.TasksFeature

class PhotoTaskEncryptionFlags(private val featureFlags: FeatureFlags) : EncryptionFeatureFlag {
    override val isReleaseOnly: Boolean
        get() = featureFlags.getBooleanVariable(ImageConfig.IS_RELEASE_ONLY) ?: true
    override val isEnabled: Boolean
        get() = featureFlags.isFeatureEnabled(TasksFeature.PHOTO_TASK_ENCRYPTION)

    override fun refresh() {
        featureFlags.refreshFeatures {}
    }
}
