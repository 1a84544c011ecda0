package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.definition.Definition
import sydevel.PhotoTaskEncryptionFlags

/**
 * Definition pour PhotoTaskEncryptionFlags
 */
val NotificationServiceDefinition: Definition<PhotoTaskEncryptionFlags> = {
    PhotoTaskEncryptionFlags(
        featureFlags = get<FeatureFlags>()
    )
}
