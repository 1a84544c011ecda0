/*
 * Supplies a Koin definition that builds GetPendingItemsUseCaseImpl. It ignores the parameters
 * passed to it and takes everything from the scope, so a missing KpiTypeRepository binding fails
 * when this object is resolved.
 */
package app.di11

import app.kpitype2.KpiTypeRepository
import app.profile.usecases.GetPendingItemsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function shape, so this object can be passed wherever a definition
 * lambda is expected.
 */
object GroupRepositoryFactory :
    (@JvmSuppressWildcards Scope, @JvmSuppressWildcards ParametersHolder) -> @JvmSuppressWildcards GetPendingItemsUseCaseImpl {
    /**
     * Builds GetPendingItemsUseCaseImpl from the scope's KpiTypeRepository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetPendingItemsUseCaseImpl {
        return GetPendingItemsUseCaseImpl(scope.get<KpiTypeRepository>())
    }
}
