/*
 * Builds a SyncSelneDorRepository around a single selneDorRepository resolved from the scope by
 * type; the passed parameters are ignored.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.priratra.ontap.visit.sync.SyncSelneDorRepository

internal object SyncSelneDorRepositoryProvider : Function2<Scope, ParametersHolder, SyncSelneDorRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSelneDorRepository {
        return SyncSelneDorRepository(
            selneDorRepository = scope.get(),
        )
    }
}
