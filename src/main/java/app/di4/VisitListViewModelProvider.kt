/*
 * Builds a VisitListViewModel from four scope-resolved dependencies: a header use case, card
 * analytics events, a red-flag counter and feature flags.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.visitlist.callbacks.VisitListViewModel

internal object VisitListViewModelProvider : Function2<Scope, ParametersHolder, VisitListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VisitListViewModel {
        return VisitListViewModel(
            visitListHeaderUseCase = scope.get(),
            itemVisitCardAnalyticsEvents = scope.get(),
            countRedFlagsUseCase = scope.get(),
            featureFlags = scope.get(),
        )
    }
}
