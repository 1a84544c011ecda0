/*
 * Koin definition that returns a new OptimizelyClientProviderImpl from its no-argument
 * constructor, reading neither the scope nor the parameters, so it has no dependencies to resolve.
 */
package app.di9

import app.featureflags.OptimizelyClientProviderImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OptimizelyClientProviderImplDefinition : Lambda<OptimizelyClientProviderImpl>(2), Function2<Scope, ParametersHolder, OptimizelyClientProviderImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): OptimizelyClientProviderImpl =
        OptimizelyClientProviderImpl()
}
