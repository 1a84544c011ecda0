/*
 * Builds the concrete CreateZalbeRenUseCaseImpl from four scope bindings and returns the Impl type
 * itself. Call-site parameters are ignored.
 */
package app.di5

import app.featureflags.FeatureFlags
import app.zalberen.CreateZalbeRenUseCaseImpl
import app.visit.repository.ZalbeRenRepository
import app.sollalio.AccountFlagRepository
import app.tasks2.TaskLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateZalbeRenUseCaseFactory: Function2<Scope, ParametersHolder, CreateZalbeRenUseCaseImpl> {
    /**
     * TaskLocalDataSource fills taskRepository and AccountFlagRepository fills sollaLioRepository.
     * Resolution fails if any of the four bindings is missing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CreateZalbeRenUseCaseImpl =
        CreateZalbeRenUseCaseImpl(
            zalbeRenRepository = scope.get<ZalbeRenRepository>(),
            taskRepository = scope.get<TaskLocalDataSource>(),
            sollaLioRepository = scope.get<AccountFlagRepository>(),
            featureFlags = scope.get<FeatureFlags>()
        )
}
