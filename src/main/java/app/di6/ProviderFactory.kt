/*
 * Wraps the scope's FeatureFlags in a FeatureEnabledChecker; the core module binds the result as
 * the single ConfigToggle.
 */
package app.di6

import app.featureflags.FeatureFlags
import app.features3.FeatureEnabledChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are ignored.
 */
internal val ProviderFactory: (Scope, ParametersHolder) -> FeatureEnabledChecker =
    { s, _ ->
        FeatureEnabledChecker(
            featureFlags =
                s.get<FeatureFlags>(),
        )
    }
