/*
 * Answers requests for the FeatureGate type with a FinancialTabFeatureGate built over the scope's
 * FeatureFlags, so the concrete gate is chosen here rather than by callers.
 */
package app.di9

import app.feature.impl.FinancialTabFeatureGate
import app.featureflag.FeatureGate
import app.featureflags.FeatureFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeatureGateDefinition : Lambda<FeatureGate>(2), Function2<Scope, ParametersHolder, FeatureGate> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureGate =
        FinancialTabFeatureGate(scope.get<FeatureFlags>())
}
