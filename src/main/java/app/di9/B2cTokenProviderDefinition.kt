/*
 * Builds a fresh B2cTokenProvider on each invoke from the FeatureFlags found in the Koin scope;
 * the ParametersHolder argument is accepted only to fit Function2.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.B2cTokenProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object B2cTokenProviderDefinition : Lambda<B2cTokenProvider>(2), Function2<Scope, ParametersHolder, B2cTokenProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): B2cTokenProvider =
        B2cTokenProvider(scope.get<FeatureFlags>())
}
