/*
 * Constructs a FeatureRolloutOption from the FeatureFlags held by the Koin scope passed in; the
 * second argument exists only to match Function2 and is ignored.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featurerollout.FeatureRolloutOption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureRolloutOptionDefinition : Lambda<FeatureRolloutOption>(2), Function2<i_2, a_2, FeatureRolloutOption> {
    override fun invoke(scope: i_2, params: a_2): FeatureRolloutOption =
        FeatureRolloutOption(scope.get<FeatureFlags>())
}
