package app.di6

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tokens.TokenConfigA as AnalyticsTokenConfig

object AnalyticsTokenConfigDefinition : Function2<Scope, ParametersHolder,
        AnalyticsTokenConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsTokenConfig {
        // Scope and parameters are unused; every call yields a new config with the default arguments.
        return AnalyticsTokenConfig()
    }
}
