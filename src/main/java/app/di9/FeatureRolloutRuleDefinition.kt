/*
 * Creates a FeatureRolloutRule over the scope's FeatureFlags each time Koin invokes it, reading
 * nothing from params; the lookup throws if FeatureFlags has no definition in reach.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featurerollout.FeatureRolloutRule
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureRolloutRuleDefinition : Lambda<FeatureRolloutRule>(2), Function2<i_2, a_2, FeatureRolloutRule> {
    override fun invoke(scope: i_2, params: a_2): FeatureRolloutRule =
        FeatureRolloutRule(scope.get<FeatureFlags>())
}
