/*
 * Koin definition that builds a new IntentFactory on every invocation, using the FeatureFlags
 * binding of the calling scope.
 */
package app.di6

import app.featureflags.FeatureFlags
import app.offline.usecase.IntentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataWrapperDefinition : Function2<Scope, ParametersHolder,
        IntentFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IntentFactory {
        return IntentFactory(scope.get<FeatureFlags>())
    }
}
