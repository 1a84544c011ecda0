package app.di10

import app.taskphoto2.TaskPhotoDataSource
import encryption.EncryptionFeatureFlag
import org.koin.core.definition.Definition
import org.koin.android.ext.koin.androidContext
import taskphoto.EncryptTaskPhotosUseCaseImpl

/**
 * Definition pour EncryptTaskPhotosUseCaseImpl
 */
internal val PhotoSyncDefinition: Definition<EncryptTaskPhotosUseCaseImpl> = {
    EncryptTaskPhotosUseCaseImpl(
        context = androidContext(),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>(),
        taskPhotoRepository = get<TaskPhotoDataSource>()
    )
}
