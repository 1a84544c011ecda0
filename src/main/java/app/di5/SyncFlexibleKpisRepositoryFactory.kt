/*
 * Builds a SyncFlexibleKpisRepository from the FlexibleKpisLocalSource and
 * FlexibleKpisRemoteSource bindings plus the use case bound as
 * IGetAccountIdFromTodayVisitsUseCase. Call-site parameters are ignored.
 */
package app.di5

import com.priratra.ontap.galribex.sync.SyncFlexibleKpisRepository
import com.priratra.ontap.galribex.sync.usecase.IGetAccountIdFromTodayVisitsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import midalin.flexible.FlexibleKpisLocalSource
import midalin.flexible.FlexibleKpisRemoteSource

object SyncFlexibleKpisRepositoryFactory: Function2<Scope, ParametersHolder, SyncFlexibleKpisRepository> {
    /**
     * The use case is looked up by its interface type, so whichever implementation is registered
     * under that interface is injected.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SyncFlexibleKpisRepository = SyncFlexibleKpisRepository(
        flexibleKpisLocalDatasource = scope.get<FlexibleKpisLocalSource>(),
        flexibleKpisRemoteDatasource = scope.get<FlexibleKpisRemoteSource>(),
        getAccountIdFromTodayVisitsUseCase = scope.get<IGetAccountIdFromTodayVisitsUseCase>()
    )
}
