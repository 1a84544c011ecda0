/*
 * Registers nine Koin singletons for task photos, each produced by a definition from app.di10.
 * Seven pass the definition itself as the factory; two call it inside a lambda with the scope and
 * parameters.
 */
package media

import app.di10.AnalyticsSyncDefinition
import app.di10.ConfigHolderDefinition
import app.di10.ContextFactoryDefinition
import app.di10.NotificationServiceDefinition
import app.di10.PhotoSyncDefinition
import app.di10.SessionServiceDefinition
import app.di10.SyncClientDefinition
import app.di10.SyncServiceDefinition
import app.di10.UploadServiceDefinition
import app.photos.PhotoFlowManager
import app.resize.ResizePhotoManager
import app.taskphoto3.DeleteTaskPhotoUseCase
import app.taskphoto3.TaskPhotoDeleter
import encryption.EncryptionFeatureFlag
import org.koin.dsl.module
import sydevel.ThumbnailSize
import taskphoto.EncryptTaskPhotosUseCase
import taskphoto.EncryptedComponent

/**
 * Task photos: resizing, thumbnails, encryption and deletion.
 */
val mediaModule = module {
    single<PhotoFlowManager>(definition = AnalyticsSyncDefinition)
    // These two lambda forms call the definition on each first build; the explicit type is the key
    // other components resolve them by.
    single<ThumbnailSize> { ConfigHolderDefinition(this, it) }
    single<ResizePhotoManager> { ContextFactoryDefinition(this, it) }
    single<EncryptionFeatureFlag>(definition = NotificationServiceDefinition)
    single<EncryptTaskPhotosUseCase>(definition = PhotoSyncDefinition)
    // With no type argument, this single is bound to whatever type SessionServiceDefinition
    // returns.
    single(definition = SessionServiceDefinition)
    single<DeleteTaskPhotoUseCase>(definition = SyncClientDefinition)
    single<TaskPhotoDeleter>(definition = SyncServiceDefinition)
    single<EncryptedComponent>(definition = UploadServiceDefinition)
}
