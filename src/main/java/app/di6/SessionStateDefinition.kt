/*
 * Koin definition that returns a new SessionState on every call, built with no arguments and
 * nothing taken from the scope.
 */
package app.di6

import app.network4.SessionState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStateDefinition : Function2<Scope, ParametersHolder,
        SessionState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionState {
        return SessionState()
    }
}
