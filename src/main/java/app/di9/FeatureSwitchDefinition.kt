/*
 * Koin definition returning a new FeatureSwitch built on the FeatureFlags resolved from scope;
 * parameters passed at injection time have no effect on the result.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureswitch.FeatureSwitch
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureSwitchDefinition : Lambda<FeatureSwitch>(2), Function2<Scope, ParametersHolder, FeatureSwitch> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureSwitch =
        FeatureSwitch(scope.get<FeatureFlags>())
}
