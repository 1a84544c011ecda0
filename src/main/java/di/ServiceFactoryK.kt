/*
 * Produces NotificationPrefs from the Android context and the scope's ToggleState;
 * ApiServiceModule registers it as a singleton, so it runs once per Koin application.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import app.prefs3.NotificationPrefs
import org.koin.core.scope.Scope
import app.toggle.ToggleState

object ServiceFactoryK : (Scope, ParametersHolder) -> NotificationPrefs {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationPrefs = NotificationPrefs(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
