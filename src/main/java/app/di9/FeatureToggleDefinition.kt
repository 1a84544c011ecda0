package app.di9

import app.featureflags.FeatureFlags
import app.featuretoggle.FeatureToggle
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object FeatureToggleDefinition : Lambda<FeatureToggle>(2), Function2<i_2, a_2, FeatureToggle> {
    /**
     * Same single FeatureFlags dependency; params never influences the toggle built.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureToggle =
        FeatureToggle(scope.a(null, FeatureFlags::class, null))
}
