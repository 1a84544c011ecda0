/*
 * Wires a FeatureFlagsAdapter to the FeatureFlags resolved from the Koin scope, constructing a new
 * adapter on every invoke and leaving the parameters holder unread.
 */
package app.di9

import app.featureflags.FeatureFlags
import featureflags.FeatureFlagsAdapter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureFlagsAdapterDefinition : Lambda<FeatureFlagsAdapter>(2), Function2<Scope, ParametersHolder, FeatureFlagsAdapter> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureFlagsAdapter =
        FeatureFlagsAdapter(scope.get<FeatureFlags>())
}
