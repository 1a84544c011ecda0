package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import app.visitlist.callbacks.VisitListViewModel

/**
 * Requests pocAnalyticsTracker, visitPriorityResolver and featureFlags by the same types as the
 * other view model providers do.
 */
internal object VisitListViewModelProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return VisitListViewModel(
            visitSorter = scope.get(),
            pocAnalyticsTracker = scope.get(),
            visitPriorityResolver = scope.get(),
            featureFlags = scope.get(),
        )
    }
}
