/*
 * Resolves FeatureFlags from the Koin scope and wraps it in a new FeatureToggle on every invoke;
 * the parameters argument is never consulted.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featuretoggle.FeatureToggle
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureToggleDefinition : Lambda<FeatureToggle>(2), Function2<i_2, a_2, FeatureToggle> {
    override fun invoke(scope: i_2, params: a_2): FeatureToggle =
        FeatureToggle(scope.get<FeatureFlags>())
}
