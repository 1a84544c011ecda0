/*
 * Koin definition function that returns a TaskPhotoRemoteDataSource as TaskImageFileDataSource,
 * built from UploadApi and MimeTypeResolver. Parameters are ignored.
 */
package di

import app.mimetype.MimeTypeResolver
import app.taskphoto.TaskImageFileDataSource
import app.taskphoto.TaskPhotoRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uploadapi.UploadApi

object TaskFilterFactory : Function2<Scope, ParametersHolder, TaskImageFileDataSource> {
  /**
   * TaskSummaryFactory resolves TaskImageFileDataSource, so this output feeds TaskPhotoRepository
   * wherever it is the registered implementation.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): TaskImageFileDataSource =
			TaskPhotoRemoteDataSource(scope.get<UploadApi>(), scope.get<MimeTypeResolver>())
}
