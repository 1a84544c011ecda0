package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.LocationUpdateIntervalProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object LocationUpdateIntervalProviderDefinition : Lambda<LocationUpdateIntervalProvider>(2), Function2<i_2, a_2, LocationUpdateIntervalProvider> {
    /**
     * Built only from FeatureFlags; params is ignored, and a new provider is returned per call.
     */
    override fun invoke(scope: i_2, params: a_2): LocationUpdateIntervalProvider =
        LocationUpdateIntervalProvider(scope.get<FeatureFlags>())
}
