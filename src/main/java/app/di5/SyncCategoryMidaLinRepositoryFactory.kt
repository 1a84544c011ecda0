/*
 * Builds a SyncCategoryMidaLinRepository from the CategoryMidaLinLocalSource and
 * CategoryMidaLinRemoteSource bindings. Call-site parameters are ignored.
 */
package app.di5

import com.priratra.ontap.galribex.sync.SyncCategoryMidaLinRepository
import datasource.categorypockpi.CategoryMidaLinLocalSource
import datasource.categorypockpi.CategoryMidaLinRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncCategoryMidaLinRepositoryFactory: Function2<Scope, ParametersHolder, SyncCategoryMidaLinRepository> {
    /**
     * The local source fills categoryKpiLocalDatasource. Resolution fails if either source type is
     * unregistered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SyncCategoryMidaLinRepository = SyncCategoryMidaLinRepository(
        categoryKpiLocalDatasource = scope.get<CategoryMidaLinLocalSource>(),
        categoryMidaLinRemoteDataSource = scope.get<CategoryMidaLinRemoteSource>()
    )
}
