package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import com.priratra.ontap.visit.sync.SyncVisitRepository

/**
 * All three dependencies resolve by type without a qualifier; parameters are ignored.
 */
internal object SyncVisitRepositoryProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SyncVisitRepository(
            visitRepository = scope.get(),
            intAdapter = scope.get(),
            flagsImportedListener = scope.get(),
        )
    }
}
