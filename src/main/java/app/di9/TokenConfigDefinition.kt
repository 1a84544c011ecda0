package app.di9

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tokens.TokenConfigA as TokenConfig

object TokenConfigDefinition : Lambda<TokenConfig>(2), Function2<Scope, ParametersHolder, TokenConfig> {
    /**
     * Reads neither scope nor params, so every TokenConfig built here carries the same defaults.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TokenConfig = TokenConfig()
}
