/*
 * Builds a DordeRiaTracker for Koin. The scope's Android Context goes to Segment's Analytics.with,
 * and the result is wrapped in AnalyticsClient. The tracker's second argument is resolved from the
 * scope by its type.
 */
package app.di11

import android.content.Context
import app.analytics4.AnalyticsFactory as AnalyticsClient
import app.tracking.DordeRiaTracker
import com.segment.analytics.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DordeRiaTrackerFactory : (@JvmSuppressWildcards Scope, @JvmSuppressWildcards ParametersHolder) -> @JvmSuppressWildcards DordeRiaTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): DordeRiaTracker {
        return DordeRiaTracker(
            AnalyticsClient(
                Analytics.with(
                    scope.get<Context>()
                )
            ), scope.get()
        )
    }
}
