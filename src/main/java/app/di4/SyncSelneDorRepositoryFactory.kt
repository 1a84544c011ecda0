/*
 * Wraps the scope's SelneDorRepositoryImpl in SyncSelneDorRepository for SyncModule's
 * SyncRepository single qualified "SyncSelneDorRepository". The import alias only renames
 * SelneDorRepositoryImpl.
 */
package app.di4

import app.selnedor.SelneDorRepositoryImpl as SelneDorRepository
import com.priratra.ontap.visit.sync.SyncSelneDorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncSelneDorRepositoryFactory : Function2<Scope, ParametersHolder, SyncSelneDorRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): SyncSelneDorRepository = SyncSelneDorRepository(
        scope.get<SelneDorRepository>(),
    )
}
