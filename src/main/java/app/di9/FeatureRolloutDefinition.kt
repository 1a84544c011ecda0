/*
 * Koin definition for FeatureRollout that looks up FeatureFlags in the scope argument on each
 * invoke and hands it to a new FeatureRollout; params stays unused.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featurerollout.FeatureRollout
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureRolloutDefinition : Lambda<FeatureRollout>(2), Function2<i_2, a_2, FeatureRollout> {
    override fun invoke(scope: i_2, params: a_2): FeatureRollout =
        FeatureRollout(scope.get<FeatureFlags>())
}
