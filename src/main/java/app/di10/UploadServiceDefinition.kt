package app.di10

import app.taskphoto.TaskImageLocalDataSource
import encryption.EncryptionFeatureFlag
import org.koin.core.definition.Definition
import scopecontext.ContextProvider
import taskphoto.EncryptedTaskPhotoProvider

/**
 * Definition pour EncryptedTaskPhotoProvider
 */
val UploadServiceDefinition: Definition<EncryptedTaskPhotoProvider> = {
    EncryptedTaskPhotoProvider(
        context = ContextProvider.getContext(this),
        taskPhotoDataSource = get<TaskImageLocalDataSource>(),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>()
    )
}
