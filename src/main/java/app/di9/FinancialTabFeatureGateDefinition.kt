package app.di9

import app.feature.impl.FinancialTabFeatureGate
import app.featureflags.FeatureFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object FinancialTabFeatureGateDefinition : Lambda<FinancialTabFeatureGate>(2), Function2<i_2, a_2, FinancialTabFeatureGate> {
    /**
     * Its only input is FeatureFlags; every call yields a new FinancialTabFeatureGate, ignoring
     * params.
     */
    override fun invoke(scope: i_2, params: a_2): FinancialTabFeatureGate =
        FinancialTabFeatureGate(scope.get<FeatureFlags>())
}
