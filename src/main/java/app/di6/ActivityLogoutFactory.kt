/*
 * Builds a LogoutUser from four scope bindings and ignores the parameters; the core module
 * registers it as a factory for ActivityLogoutPort.
 */
package app.di6

import app.auth2.AuthManagerApi
import app.navigation2.MainNavigator
import app.offline.usecase.LogoutUser
import app.segment.AnalyticsSession
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The navigator is looked up only under the MAIN_ACTIVITY string qualifier.
 */
internal val ActivityLogoutFactory: (Scope, ParametersHolder) -> LogoutUser =
    { s, _ ->
        LogoutUser(
            s.get<AuthManagerApi>(),
            s.get<MainNavigator>(qualifier = StringQualifier("MAIN_ACTIVITY")),
            s.get<AnalyticsSession>(),
            s.get<CoroutineScope>(),
        )
    }
