package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.B2cTokenProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object B2cTokenProviderDefinition : Lambda<B2cTokenProvider>(2), Function2<i_2, a_2, B2cTokenProvider> {
    /**
     * One FeatureFlags lookup per call; params carries nothing this definition uses.
     */
    override fun invoke(scope: i_2, params: a_2): B2cTokenProvider =
        B2cTokenProvider(scope.get<FeatureFlags>())
}
