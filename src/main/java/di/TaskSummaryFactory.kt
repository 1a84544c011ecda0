/*
 * Koin definition function that builds a TaskPhotoRepository as TaskPhotoDataSource. It joins the
 * Android context, survey questions, the file, local and sub-task photo sources, network state
 * monitoring and a CoroutineScope. Parameters are ignored.
 */
package di

import app.coroutine.NetworkStateMonitor
import org.koin.android.ext.koin.androidContext
import app.survey.datasource.SurveyQuestionDataSource
import app.taskphoto.PhotoSubTaskSource
import app.taskphoto.TaskImageFileDataSource
import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto2.TaskPhotoDataSource
import app.taskphoto2.TaskPhotoRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskSummaryFactory : Function2<Scope, ParametersHolder, TaskPhotoDataSource> {
  override fun invoke(scope: Scope, params: ParametersHolder): TaskPhotoDataSource {
			// Koin's androidContext() throws if the application was started without an Android
			// context.
			val localContext = scope.androidContext()
			// The SurveyQuestionDataSource, TaskImageFileDataSource, TaskImageLocalDataSource and
			// PhotoSubTaskSource types are the outputs of TaskSyncFactory, TaskFilterFactory,
			// TaskPhotoServiceFactory and TaskPhotoDaoFactory.
			return TaskPhotoRepository(localContext, scope.get<SurveyQuestionDataSource>(), scope.get<TaskImageFileDataSource>(),
					scope.get<TaskImageLocalDataSource>(), scope.get<PhotoSubTaskSource>(), scope.get<NetworkStateMonitor>(), scope.get<CoroutineScope>())
		}
}
