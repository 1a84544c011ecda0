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
        appContext = ContextProvider.getContext(this),
        taskImageLocalDataSource = get<TaskImageLocalDataSource>(),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>()
    )
}
