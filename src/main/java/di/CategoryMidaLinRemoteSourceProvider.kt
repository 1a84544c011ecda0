/*
 * Creates the remote category data source by resolving CategoryPocKpiApi from the Koin scope and
 * wrapping it in CategoryMidaLinRemoteDatasource, exposed only through the
 * CategoryMidaLinRemoteSource interface.
 */
package di

import datasource.categorypockpi.CategoryMidaLinRemoteDatasource
import datasource.categorypockpi.CategoryMidaLinRemoteSource
import kpi.api.CategoryPocKpiApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryMidaLinRemoteSourceProvider : Function2<Scope, ParametersHolder, CategoryMidaLinRemoteSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoryMidaLinRemoteSource {
        val api: CategoryPocKpiApi = scope.get()
        return CategoryMidaLinRemoteDatasource(categoryMidaLinClient = api)
    }
}
