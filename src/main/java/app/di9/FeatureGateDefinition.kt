package app.di9

import app.featureflag.FeatureGate
import app.featureflags.FeatureFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object FeatureGateDefinition : Lambda<FeatureGate>(2), Function2<i_2, a_2, FeatureGate> {
    /**
     * Params go unused; every invocation returns a fresh FeatureGate holding the FeatureFlags
     * lookup result.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureGate =
        FeatureGate(scope.a(null, FeatureFlags::class, null))
}
