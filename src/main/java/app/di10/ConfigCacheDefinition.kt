/*
 * Koin definition that builds a CoinsFeatureFlag from the FeatureFlags resolved in the calling
 * scope on each call; the parameters holder is ignored.
 */
package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sydevel.CoinsFeatureFlag

object ConfigCacheDefinition : (Scope, ParametersHolder) -> CoinsFeatureFlag {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CoinsFeatureFlag {
        return CoinsFeatureFlag(
            featureFlags = scope.get<FeatureFlags>(),
        )
    }
}
