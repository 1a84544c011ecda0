package app.di9

import app.featureflags.FeatureFlags
import app.featureswitch.FeatureSwitch
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureSwitchDefinition : Lambda<FeatureSwitch>(2), Function2<i_2, a_2, FeatureSwitch> {
    /**
     * Params unused; a fresh FeatureSwitch receives the FeatureFlags taken from scope.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureSwitch =
        FeatureSwitch(scope.get<FeatureFlags>())
}
