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
        taskLocalDataSource = get<TaskLocalDataSource>(),
        taskPhotoDataSource = get<TaskPhotoDataSource>(),
        networkStateMonitor = get<NetworkStateMonitor>(),
        featureFlags = get<FeatureFlags>(),
        encryptionFeatureFlag = get<EncryptionFeatureFlag>()
    )
}
