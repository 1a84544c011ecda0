package app.di9

import app.featureflags.FeatureFlags
import app.featureswitch.FeatureSwitch
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object FeatureSwitchDefinition : Lambda<FeatureSwitch>(2), Function2<i_2, a_2, FeatureSwitch> {
    /**
     * Params unused; a fresh FeatureSwitch receives the FeatureFlags taken from scope.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureSwitch =
        FeatureSwitch(scope.a(null, FeatureFlags::class, null))
}
