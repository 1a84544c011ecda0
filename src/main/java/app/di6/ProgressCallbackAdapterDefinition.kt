/*
 * Koin definition that returns a new ProgressCallbackAdapter from its no-argument constructor on
 * every call, reading nothing from the scope.
 */
package app.di6

import app.segment.ProgressCallbackAdapter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressCallbackAdapterDefinition : Function2<Scope, ParametersHolder,
        ProgressCallbackAdapter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProgressCallbackAdapter {
        return ProgressCallbackAdapter()
    }
}
