/*
 * Builds a NetworkServiceImpl from scope bindings and two objects made by AnalyticsFactory, which
 * is imported a second time under another alias; the parameters are ignored.
 */
package app.di6

import android.content.Context
import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactory
import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.network5.NetworkServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first and third arguments come from two separate create calls on the same factory, each
 * given the scope's Context.
 */
internal val NetworkServiceFactory: (Scope, ParametersHolder) -> NetworkServiceImpl =
    { s, _ ->
        NetworkServiceImpl(
            AnalyticsFactory.create(
                s.get<Context>(),
            ),
            s.get<ServiceFactory>(),
            PocsWithoutOrdersEventBuilderProvider.create(
                s.get<Context>(),
            ),
            factory =
                s.get<ComponentFactory>(),
        )
    }
