/*
 * Koin definition function that returns a SurveyQuestionLocalDataSource as SubTaskApi, built from
 * SurveyQuestionDao and a CoroutineScope. Parameters are ignored.
 */
package di

import app.survey.datasource.SubTaskApi
import app.survey.datasource.SurveyQuestionLocalDataSource
import com.priratra.ontap.datasource.tasks.dao.SurveyQuestionDao
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskRepositoryFactory : Function2<Scope, ParametersHolder, SubTaskApi> {
  /**
   * TaskAggregateFactory resolves SubTaskApi, so this is what its TaskRepository receives.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SubTaskApi =
			SurveyQuestionLocalDataSource(scope.get<SurveyQuestionDao>(), scope.get<CoroutineScope>())
}
