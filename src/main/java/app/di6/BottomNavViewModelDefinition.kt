package app.di6

import android.content.Context
import app.analytics4.AnalyticsFactory
import app.bottomnav.BottomNavViewModel
import app.featureflags.FeatureFlags
import app.navanalytics.BottomNavigationAnalyticsEvents
import app.visit4.VisitCounterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the bottom navigation's view model; its analytics events send through the Segment client
 * of the Context resolved from Koin.
 */
object BottomNavViewModelDefinition : Function2<Scope, ParametersHolder, BottomNavViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BottomNavViewModel = BottomNavViewModel(
        scope.get<FeatureFlags>(),
        scope.get<VisitCounterFactory>(),
        BottomNavigationAnalyticsEvents(AnalyticsFactory.provide(scope.get<Context>())),
    )
}
