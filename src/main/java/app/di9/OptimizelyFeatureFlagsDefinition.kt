package app.di9

import a0.n_2
import app.featureflags.OptimizelyClientProvider
import app.featureflags.OptimizelyFeatureFlags
import repository.UserRepository
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import nm0.a_2
import qm0.i_2
import tokens.TokenConfig
import v8.AppDefaultConfig

object OptimizelyFeatureFlagsDefinition : Lambda<OptimizelyFeatureFlags>(2), Function2<i_2, a_2, OptimizelyFeatureFlags> {
    /**
     * Named arguments still evaluate top to bottom, so n_2.e(scope) runs before the four lookups;
     * params is ignored.
     */
    override fun invoke(scope: i_2, params: a_2): OptimizelyFeatureFlags =
        OptimizelyFeatureFlags(
            scope = n_2.e(scope),
            userRepository = scope.a(null, UserRepository::class, null),
            appDefaultConfig = scope.a(null, AppDefaultConfig::class, null),
            optimizelyClientProvider = scope.a(null, OptimizelyClientProvider::class, null),
            tokenConfig = scope.a(null, TokenConfig::class, null),
        )
}
