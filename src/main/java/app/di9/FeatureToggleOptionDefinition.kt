/*
 * Hands Koin a FeatureToggleOption constructed around the scope's FeatureFlags; because params is
 * ignored, options injected with different parameters are wired identically.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featuretoggle.FeatureToggleOption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureToggleOptionDefinition : Lambda<FeatureToggleOption>(2), Function2<i_2, a_2, FeatureToggleOption> {
    override fun invoke(scope: i_2, params: a_2): FeatureToggleOption =
        FeatureToggleOption(scope.get<FeatureFlags>())
}
