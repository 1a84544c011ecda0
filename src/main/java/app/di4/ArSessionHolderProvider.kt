package app.di4

import app.ar.ArSessionHolder
import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope

/**
 * Constructs an ArSessionHolder with no arguments; parameters are ignored on every call.
 */
internal object ArSessionHolderProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ArSessionHolder()
    }
}
