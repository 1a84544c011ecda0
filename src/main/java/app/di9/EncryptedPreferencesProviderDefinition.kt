package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.EncryptedPreferencesProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object EncryptedPreferencesProviderDefinition : Lambda<EncryptedPreferencesProvider>(2), Function2<i_2, a_2, EncryptedPreferencesProvider> {
    /**
     * The only dependency is FeatureFlags, requested by class; params plays no part in
     * construction.
     */
    override fun invoke(scope: i_2, params: a_2): EncryptedPreferencesProvider =
        EncryptedPreferencesProvider(scope.get<FeatureFlags>())
}
