package app.di10

import app.taskphoto.TaskImageLocalDataSource
import encryption.EncryptionFeatureFlag
import org.koin.core.definition.Definition
import org.koin.android.ext.koin.androidContext
import taskphoto.EncryptedTaskPhotoProvider

/**
 * Definition pour EncryptedTaskPhotoProvider
 */
internal val UploadServiceDefinition: Definition<EncryptedTaskPhotoProvider> = {
    EncryptedTaskPhotoProvider(
        context = androidContext(),
        taskPhotoDataSource = get<TaskImageLocalDataSource>(),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>()
    )
}
