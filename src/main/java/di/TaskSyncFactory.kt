package di

import app.survey.datasource.SurveyQuestionDataSource
import app.survey.datasource.TaskLocalDataSource
import app.garlevel.GarleVel
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import com.priratra.ontap.datasource.visit.dao.VisitDao
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds app.survey.datasource.TaskLocalDataSource, not the app.tasks2 class of the same simple
 * name; TaskDao, VisitDao, GarleVel and CoroutineScope must resolve.
 */
object TaskSyncFactory : Function2<Scope, ParametersHolder, SurveyQuestionDataSource> {
  override fun invoke(scope: Scope, params: ParametersHolder): SurveyQuestionDataSource =
			TaskLocalDataSource(scope.get<TaskDao>(), scope.get<CoroutineScope>(), scope.get<VisitDao>(), scope.get<GarleVel>())
}
