/*
 * Koin definition that builds AppDefaultConfig from a fixed string literal, so every invocation
 * yields a config holding the same value.
 */
package app.di6

import app.config.AppDefaultConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VersionDefinition : Function2<Scope, ParametersHolder,
        AppDefaultConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppDefaultConfig {
        return AppDefaultConfig("2.20.0-release_20230901_5776299")
    }
}
