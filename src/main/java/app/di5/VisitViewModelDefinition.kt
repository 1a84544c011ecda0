/*
 * Koin factory that builds a FlexibleKpiViewModel. Two runtime values come from the parameters
 * holder, and four services come from the scope.
 */
package app.di5

import app.midalin.listeners.FlexibleKpiViewModel
import app.usecase2.RewardsSource
import app.usecase2.TimestampProvider
import com.priratra.ontap.datasource.account.model.AccountModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import poc.analytics.MetricsKpiEvents
import sync2.SyncManager
import app.visit2.VisitModel

object VisitViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Parameters are passed in the order (account, visit)
        val account = parameters.elementAt<AccountModel>(0, AccountModel::class)
        // Callers must supply at least two parameters, with account at index 0 and visit at index
        // 1. If either is missing, elementAt cannot supply the value.
        val visit = parameters.elementAt<VisitModel>(1, VisitModel::class)
        val rewardsSource = scope.get<RewardsSource>()
        val kpiEvents = scope.get<MetricsKpiEvents>()
        val timestampProvider = scope.get<TimestampProvider>()
        val syncManager = scope.get<SyncManager>()

        // The constructor order differs from the resolution order above. Account and visit come
        // first, then rewardsSource, timestampProvider and syncManager, with kpiEvents last.
        return FlexibleKpiViewModel(
            account,
            visit,
            rewardsSource,
            timestampProvider,
            syncManager,
            kpiEvents
        )
    }
}
