package app.di9

import app.featureflags.FeatureFlags
import app.featuretoggle.FeatureToggleOption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object FeatureToggleOptionDefinition : Lambda<FeatureToggleOption>(2), Function2<i_2, a_2, FeatureToggleOption> {
    /**
     * Each call creates a separate option over FeatureFlags; params is left unread.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureToggleOption =
        FeatureToggleOption(scope.a(null, FeatureFlags::class, null))
}
