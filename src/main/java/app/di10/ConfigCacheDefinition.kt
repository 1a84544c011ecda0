package app.di10

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import sydevel.CoinsFeatureFlag

/**
 * Coin flags wrap the FeatureFlags resolved in the given scope; parameters are unused.
 */
object ConfigCacheDefinition : (i_2, a_2) -> CoinsFeatureFlag {

    override fun invoke(
        scope: i_2,
        parametersHolder: a_2,
    ): CoinsFeatureFlag {
        return CoinsFeatureFlag(
            featureFlags = scope.get<FeatureFlags>(),
        )
    }
}
