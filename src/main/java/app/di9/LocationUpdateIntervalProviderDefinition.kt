package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.LocationUpdateIntervalProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2

object LocationUpdateIntervalProviderDefinition : Lambda<LocationUpdateIntervalProvider>(2), Function2<i_2, a_2, LocationUpdateIntervalProvider> {
    /**
     * Built only from FeatureFlags; params is ignored, and a new provider is returned per call.
     */
    override fun invoke(scope: i_2, params: a_2): LocationUpdateIntervalProvider =
        LocationUpdateIntervalProvider(scope.a(null, FeatureFlags::class, null))
}
