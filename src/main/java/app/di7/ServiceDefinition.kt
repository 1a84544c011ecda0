/*
 * Supplies the lambda that Koin calls to build a FeatureBrandProvider. It passes in the
 * FeatureFlags resolved from the requesting scope.
 */
package app.di7

import app.brand.FeatureBrandProvider
import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as CoroutineScope

class ServiceDefinition : (CoroutineScope, ParametersHolder) -> FeatureBrandProvider {
    override fun invoke(scope: CoroutineScope, params: ParametersHolder) = FeatureBrandProvider(
        scope.get(FeatureFlags::class, null, null)
    )

    companion object {
        // AppModuleInit reuses this single stateless instance for its bean definition.
        val instance = ServiceDefinition()
    }
}
