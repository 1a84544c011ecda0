package app.di9

import app.featureflags.OptimizelyClientProviderImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object OptimizelyClientProviderImplDefinition : Lambda<OptimizelyClientProviderImpl>(2), Function2<i_2, a_2, OptimizelyClientProviderImpl> {
    /**
     * Needs nothing from scope or params; each call constructs a separate
     * OptimizelyClientProviderImpl instance.
     */
    override fun invoke(scope: i_2, params: a_2): OptimizelyClientProviderImpl =
        OptimizelyClientProviderImpl()
}
