package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.ComplianceDistanceProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object ComplianceDistanceProviderDefinition : Lambda<ComplianceDistanceProvider>(2), Function2<i_2, a_2, ComplianceDistanceProvider> {
    /**
     * The FeatureFlags lookup passes null on both sides of the class; params are never read.
     */
    override fun invoke(scope: i_2, params: a_2): ComplianceDistanceProvider =
        ComplianceDistanceProvider(scope.get<FeatureFlags>())
}
