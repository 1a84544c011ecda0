/*
 * Koin definition that builds an AppNotifier from the scope's Android context and its
 * IntentProvider binding; androidContext() throws if Koin was started without a context.
 */
package app.di6

import app.notification2.AppNotifier
import app.offline.usecase.IntentProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceServiceDefinition : Function2<Scope, ParametersHolder,
        AppNotifier> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppNotifier {
        return AppNotifier(scope.androidContext(), scope.get<IntentProvider>())
    }
}
