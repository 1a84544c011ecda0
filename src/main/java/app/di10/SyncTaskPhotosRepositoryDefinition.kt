package app.di10

import app.coroutine.NetworkStateMonitor
import app.featureflags.FeatureFlags
import app.tasks2.TaskLocalDataSource
import app.taskphoto2.TaskPhotoDataSource
import com.priratra.ontap.tasks.sync.SyncTaskPhotosRepository
import encryption.EncryptionFeatureFlag
import org.koin.core.definition.Definition

/**
 * Definition pour SyncTaskPhotosRepository
 */
val SyncTaskPhotosRepositoryDefinition: Definition<SyncTaskPhotosRepository> = {
    SyncTaskPhotosRepository(
        repository = get<TaskLocalDataSource>(),
        photoRepository = get<TaskPhotoDataSource>(),
        networkHelper = get<NetworkStateMonitor>(),
        featureFlags = get<FeatureFlags>(),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>()
    )
}
