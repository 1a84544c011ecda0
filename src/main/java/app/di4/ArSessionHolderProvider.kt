/*
 * Returns a new ArSessionHolder on every invocation, built without arguments, ignoring both scope
 * and parameters.
 */
package app.di4

import app.battery.mapper.ChargeStatusMapper as ArSessionHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArSessionHolderProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ArSessionHolder()
    }
}
