/*
 * Builds an OfflineModeEventTracker from the scope's ServiceFactory and an object made by
 * AnalyticsFactory, and ignores the parameters.
 */
package app.di6

import android.content.Context
import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactory
import app.offlinemode.OfflineModeEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The named arguments pass ServiceFactory as bdrProfileEventProvider and the created object as
 * typeWriter.
 */
internal val OfflineModeEventTrackerFactory: (Scope, ParametersHolder) -> OfflineModeEventTracker =
    { s, _ ->
        OfflineModeEventTracker(
            bdrProfileEventProvider =
                s.get<ServiceFactory>(),
            typeWriter =
                AnalyticsFactory.create(
                    s.get<Context>(),
                ),
        )
    }
