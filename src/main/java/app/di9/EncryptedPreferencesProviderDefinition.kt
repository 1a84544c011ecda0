/*
 * Supplies Koin with an EncryptedPreferencesProvider whose only dependency, FeatureFlags, is
 * looked up in the scope at invoke time; passing parameters changes nothing, since they are
 * ignored.
 */
package app.di9

import app.featureflags.FeatureFlags
import app.featureflags2.EncryptedPreferencesProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedPreferencesProviderDefinition : Lambda<EncryptedPreferencesProvider>(2), Function2<Scope, ParametersHolder, EncryptedPreferencesProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): EncryptedPreferencesProvider =
        EncryptedPreferencesProvider(scope.get<FeatureFlags>())
}
