/*
 * Koin factory that builds a GetTaskHistoryUseCaseImpl from the scope's TaskHistoryRepository and
 * FeatureFlags. The parameters holder is unused.
 */
package app.di5

import app.featureflags.FeatureFlags
import app.taskhistory.repository.TaskHistoryRepository
import app.usecase2.GetTaskHistoryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<TaskHistoryRepository>()
        val featureFlags = scope.get<FeatureFlags>()
        // Arguments go in constructor order: repository first, then flags.
        return GetTaskHistoryUseCaseImpl(
            repository,
            featureFlags
        )
    }
}
