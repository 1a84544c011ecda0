package app.di9

import app.feature.impl.FinancialTabFeatureGate
import app.featureflag.FeatureGate
import app.featureflags.FeatureFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FeatureGateDefinition : Lambda<FeatureGate>(2), Function2<i_2, a_2, FeatureGate> {
    /**
     * Params go unused; every invocation returns a fresh FeatureGate holding the FeatureFlags
     * lookup result.
     */
    override fun invoke(scope: i_2, params: a_2): FeatureGate =
        FinancialTabFeatureGate(scope.get<FeatureFlags>())
}
