package app.di9

import app.featureflags.FeatureFlags
import featureflags.FeatureFlagsAdapter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureFlagsAdapterDefinition : Lambda<FeatureFlagsAdapter>(2), Function2<i_2, a_2, FeatureFlagsAdapter> {
    /**
     * Passes whatever FeatureFlags the scope lookup returns straight to the adapter; params is not
     * consulted.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureFlagsAdapter =
        FeatureFlagsAdapter(scope.get<FeatureFlags>())
}
