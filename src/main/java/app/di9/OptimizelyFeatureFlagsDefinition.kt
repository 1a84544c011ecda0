/*
 * Koin definition that assembles OptimizelyFeatureFlags from the Android Application held by Koin
 * plus four scope lookups: UserRepository, AppDefaultConfig, an OptimizelyClientProvider and the
 * token config. scope.androidApplication requires Koin to have been started with an Android
 * context, and any missing definition makes construction fail before the object exists.
 */
package app.di9

import org.koin.android.ext.koin.androidApplication
import app.featureflags.OptimizelyClientProvider
import app.featureflags.OptimizelyFeatureFlags
import repository.UserRepository
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tokens.TokenConfigA as TokenConfig
import app.config.AppDefaultConfig

/**
 * TokenConfig here is the import alias of tokens.TokenConfigA, so that is the type requested for
 * optimizelyToken.
 */
object OptimizelyFeatureFlagsDefinition : Lambda<OptimizelyFeatureFlags>(2), Function2<Scope, ParametersHolder, OptimizelyFeatureFlags> {
    /**
     * Named arguments still evaluate top to bottom, so the Application is read before the four lookups;
     * params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OptimizelyFeatureFlags =
        OptimizelyFeatureFlags(
            context = scope.androidApplication(),
            userRepository = scope.get<UserRepository>(),
            appDefaultConfig = scope.get<AppDefaultConfig>(),
            optimizelyProvider = scope.get<OptimizelyClientProvider>(),
            optimizelyToken = scope.get<TokenConfig>(),
        )
}
