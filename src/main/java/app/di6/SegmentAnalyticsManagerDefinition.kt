/*
 * Koin definition that builds SegmentAnalyticsManager from three scope bindings: AuthCache,
 * Context and the tokens.TokenConfigA config.
 */
package app.di6

import android.content.Context
import auth.cache.AuthCache
import app.segment.SegmentAnalyticsManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tokens.TokenConfigA as AnalyticsTokenConfig

object SegmentAnalyticsManagerDefinition : Function2<Scope, ParametersHolder,
        SegmentAnalyticsManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentAnalyticsManager {
        // Context is requested by type rather than through androidContext(), so the scope must
        // hold a Context binding for this to resolve.
        return SegmentAnalyticsManager(
            scope.get<AuthCache>(),
            scope.get<Context>(),
            scope.get<AnalyticsTokenConfig>()
        )
    }
}
