/*
 * Builds a DalnoZoAnalyticsImpl from the scope's ServiceFactory and an object that
 * AnalyticsFactory makes from the Context.
 */
package app.di6

import android.content.Context
import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactory
import app.dalnozo.DalnoZoAnalyticsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AnalyticsFactory.create runs each time this lambda runs.
 */
internal val DalnoZoAnalyticsFactory: (Scope, ParametersHolder) -> DalnoZoAnalyticsImpl =
    { s, _ ->
        DalnoZoAnalyticsImpl(
            s.get<ServiceFactory>(),
            AnalyticsFactory.create(
                s.get<Context>(),
            ),
        )
    }
