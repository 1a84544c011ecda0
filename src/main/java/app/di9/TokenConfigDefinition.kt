package app.di9

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import tokens.TokenConfigA as TokenConfig

object TokenConfigDefinition : Lambda<TokenConfig>(2), Function2<i_2, a_2, TokenConfig> {
    /**
     * Reads neither scope nor params, so every TokenConfig built here carries the same defaults.
     */
    override fun invoke(scope: i_2, params: a_2): TokenConfig = TokenConfig()
}
