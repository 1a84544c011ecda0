package app.di9

import app.featureflags.OptimizelyClientProviderImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object OptimizelyClientProviderImplDefinition : Lambda<OptimizelyClientProviderImpl>(2), Function2<i_2, a_2, OptimizelyClientProviderImpl> {
    /**
     * Needs nothing from scope or params; each call constructs a separate
     * OptimizelyClientProviderImpl instance.
     */
    override fun invoke(scope: i_2, params: a_2): OptimizelyClientProviderImpl =
        OptimizelyClientProviderImpl()
}
