/*
 * Koin definition for LocationUpdateIntervalProvider that resolves FeatureFlags from the scope at
 * invoke time and constructs the provider around it, ignoring any parameters passed with the
 * request.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.LocationUpdateIntervalProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationUpdateIntervalProviderDefinition : Lambda<LocationUpdateIntervalProvider>(2), Function2<Scope, ParametersHolder, LocationUpdateIntervalProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationUpdateIntervalProvider =
        LocationUpdateIntervalProvider(scope.get<FeatureFlags>())
}
