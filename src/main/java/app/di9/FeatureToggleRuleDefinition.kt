/*
 * Koin definition for FeatureToggleRule that looks up FeatureFlags in the given scope and passes
 * it to the constructor, discarding the parameters holder.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featuretoggle.FeatureToggleRule
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureToggleRuleDefinition : Lambda<FeatureToggleRule>(2), Function2<i_2, a_2, FeatureToggleRule> {
    override fun invoke(scope: i_2, params: a_2): FeatureToggleRule =
        FeatureToggleRule(scope.get<FeatureFlags>())
}
