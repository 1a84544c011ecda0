/*
 * Provides the LookupApi by constructing EvteNiaRemoteDataSource with a PerformanceApi client and
 * the AuthCache, both resolved from the Koin scope on each invocation.
 */
package di

import app.lookup.LookupApi
import app.lookup.EvteNiaRemoteDataSource
import app.network.api.PerformanceApi
import auth.cache.AuthCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LookupApiProvider : Function2<Scope, ParametersHolder, LookupApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LookupApi {
        val api: PerformanceApi = scope.get()
        val authCache: AuthCache = scope.get()

        return EvteNiaRemoteDataSource(client = api, authCache = authCache)
    }
}
