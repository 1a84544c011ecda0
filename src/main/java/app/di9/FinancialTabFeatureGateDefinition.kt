/*
 * Builds a FinancialTabFeatureGate under its own concrete type from the scope's FeatureFlags;
 * FeatureGateDefinition constructs the same class separately for requests of the FeatureGate type.
 */
package app.di9

import app.feature.impl.FinancialTabFeatureGate
import app.featureflags.FeatureFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FinancialTabFeatureGateDefinition : Lambda<FinancialTabFeatureGate>(2), Function2<Scope, ParametersHolder, FinancialTabFeatureGate> {
    override fun invoke(scope: Scope, params: ParametersHolder): FinancialTabFeatureGate =
        FinancialTabFeatureGate(scope.get<FeatureFlags>())
}
