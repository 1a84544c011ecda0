/*
 * Koin factory function for ComplianceDistanceProvider that resolves FeatureFlags through
 * scope.get and passes it to the constructor, so the lookup fails if no FeatureFlags definition is
 * reachable.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.ComplianceDistanceProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComplianceDistanceProviderDefinition : Lambda<ComplianceDistanceProvider>(2), Function2<Scope, ParametersHolder, ComplianceDistanceProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComplianceDistanceProvider =
        ComplianceDistanceProvider(scope.get<FeatureFlags>())
}
