/*
 * Assembles the PocAnalyticsTrackerImpl that DataModule registers as the PocAnalyticsTracker
 * single. It draws on two AnalyticsFactory.provide results, the scope's ComponentFactory and
 * ModelFactory, and a fixed literal as the last argument.
 */
package app.di4

import android.content.Context
import analytics.poc.PocAnalyticsTrackerImpl
import app.analytics4.AnalyticsFactory as AnalyticsClientProvider
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitRepositoryFactory : Function2<Scope, ParametersHolder, PocAnalyticsTrackerImpl> {
    /**
     * Both import aliases name app.analytics4.AnalyticsFactory, so the first two arguments come
     * from the same provide function called with the same Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PocAnalyticsTrackerImpl = PocAnalyticsTrackerImpl(
            PocsWithoutOrdersEventBuilderProvider.provide(
                scope.get<Context>(),
            ),
            AnalyticsClientProvider.provide(
                scope.get<Context>(),
            ),
            scope.get<ComponentFactory>(),
            scope.get<ModelFactory>(),
            "",
        )
}
