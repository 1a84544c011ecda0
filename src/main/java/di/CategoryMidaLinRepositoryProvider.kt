/*
 * Assembles CategoryMidaLinRepository from three dependencies resolved by type: a local and a
 * remote category source, of the types the two category providers return, and a LookupApi.
 */
package di

import app.lookup.LookupApi
import datasource.categorypockpi.CategoryMidaLinLocalSource
import datasource.categorypockpi.CategoryMidaLinRemoteSource
import kpi.repository.CategoryMidaLinRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryMidaLinRepositoryProvider : Function2<Scope, ParametersHolder, CategoryMidaLinRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoryMidaLinRepository {
        val localSource: CategoryMidaLinLocalSource = scope.get()
        val remoteSource: CategoryMidaLinRemoteSource = scope.get()
        // Because lookup is by type, this receives whichever LookupApi definition is loaded, such
        // as the EvteNiaRemoteDataSource that LookupApiProvider builds.
        val api: LookupApi = scope.get()

        return CategoryMidaLinRepository(
            categoryKpiLocalDatasource = localSource,
            categoryKpiRemoteDatasource = remoteSource,
            bffRemoteDatasource = api
        )
    }
}
