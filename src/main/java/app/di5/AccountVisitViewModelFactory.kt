/*
 * Builds an AccountVisitViewModel from an AccountModel and a VisitModel passed at the call site,
 * plus four scope bindings.
 */
package app.di5

import app.accountvisit.AccountVisitRepository
import app.accountvisit.AccountVisitViewModel
import app.featureflags.FeatureFlags
import app.financial.LastUpdatedDateProvider
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync2.SyncManager

object AccountVisitViewModelFactory: Function2<Scope, ParametersHolder, AccountVisitViewModel> {
    /**
     * Parameter order is fixed: the AccountModel comes first and the VisitModel second.
     * AccountVisitRepository fills sink, and SyncManager fills flow.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountVisitViewModel =
        AccountVisitViewModel(
            accountModel = params.component1<AccountModel>(),
            visitModel = params.component2<VisitModel>(),
            sink = scope.get<AccountVisitRepository>(),
            lastUpdatedDateProvider = scope.get<LastUpdatedDateProvider>(),
            flow = scope.get<SyncManager>(),
            featureFlagStore = scope.get<FeatureFlags>()
        )
}
