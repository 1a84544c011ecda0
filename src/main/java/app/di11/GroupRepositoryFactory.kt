package app.di11

import app.kpitype2.KpiTypeRepository
import app.profile.usecases.GetPendingItemsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GroupRepositoryFactory :
    (@JvmSuppressWildcards Scope, @JvmSuppressWildcards ParametersHolder) -> @JvmSuppressWildcards Any {
    /**
     * Builds GetPendingItemsUseCaseImpl from the scope's KpiTypeRepository; callers receive it
     * typed only as Any.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetPendingItemsUseCaseImpl(scope.get<KpiTypeRepository>())
    }
}
