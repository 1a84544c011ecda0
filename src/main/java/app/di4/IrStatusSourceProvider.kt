/*
 * Returns a new IrStatusSource with no dependencies on every call, typed to Koin as Any.
 */
package app.di4

import app.ir.IrStatusSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IrStatusSourceProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return IrStatusSource()
    }
}
