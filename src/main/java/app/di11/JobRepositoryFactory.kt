/*
 * Works as a Koin definition object: every invoke wraps the scope's DordeRiaPreferences in a new
 * DordeRiaLastUpdateProviderImpl.
 */
package app.di11

import compensation.DordeRiaPreferences
import app.profile.usecases.DordeRiaLastUpdateProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DordeRiaLastUpdateProviderImpl from the scope's preferences.
 */
object JobRepositoryFactory : (@JvmSuppressWildcards Scope, @JvmSuppressWildcards ParametersHolder) -> @JvmSuppressWildcards DordeRiaLastUpdateProviderImpl {
    /**
     * params is unused, so values supplied through parametersOf have no effect here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DordeRiaLastUpdateProviderImpl {
        return DordeRiaLastUpdateProviderImpl(scope.get<DordeRiaPreferences>())
    }
}
