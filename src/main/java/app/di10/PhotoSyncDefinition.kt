package app.di10

import app.taskphoto2.TaskPhotoDataSource
import encryption.EncryptionFeatureFlag
import org.koin.core.definition.Definition
import scopecontext.ContextProvider
import taskphoto.EncryptTaskPhotosUseCaseImpl

/**
 * Definition pour EncryptTaskPhotosUseCaseImpl
 */
val PhotoSyncDefinition: Definition<EncryptTaskPhotosUseCaseImpl> = {
    EncryptTaskPhotosUseCaseImpl(
        context = ContextProvider.getContext(this),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>(),
        taskPhotoRepository = get<TaskPhotoDataSource>()
    )
}
