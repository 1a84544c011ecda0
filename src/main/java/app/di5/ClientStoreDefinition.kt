/*
 * Koin factory that returns a SegmentScreenVisitTracker built from the scope's ComponentFactory
 * and an analytics object derived from the Android Context.
 */
package app.di5

import android.content.Context
import app.analytics.tracking.SegmentScreenVisitTracker
import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientStoreDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.get<Context>()
        // The event builder comes from AnalyticsFactory.create, used here under an alias, rather
        // than from the scope. Only Context and ComponentFactory need Koin definitions.
        val eventBuilderProvider = PocsWithoutOrdersEventBuilderProvider.create(context)
        return SegmentScreenVisitTracker(
            scope.get<ComponentFactory>(),
            eventBuilderProvider
        )
    }
}
