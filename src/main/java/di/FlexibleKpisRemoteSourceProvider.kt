/*
 * Builds the flexible-KPI remote data source: FlexibleKpisApi is resolved from the scope and
 * handed to FlexibleKpisRemoteDatasource as its client, returned behind the
 * FlexibleKpisRemoteSource interface.
 */
package di

import kpi.api.FlexibleKpisApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import midalin.flexible.FlexibleKpisRemoteDatasource
import midalin.flexible.FlexibleKpisRemoteSource

internal object FlexibleKpisRemoteSourceProvider : Function2<Scope, ParametersHolder, FlexibleKpisRemoteSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FlexibleKpisRemoteSource {
        val api: FlexibleKpisApi = scope.get()

        return FlexibleKpisRemoteDatasource(flexibleKpisClient = api)
    }
}
