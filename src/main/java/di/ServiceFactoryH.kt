/*
 * Answers ActionRegistry lookups with a DateTimeChangedPrefs built from the Android context alone,
 * making it the one ApiServiceModule factory without ToggleState.
 */
package di

import org.koin.android.ext.koin.androidContext
import actions.ActionRegistry
import org.koin.core.parameter.ParametersHolder
import app.prefs3.DateTimeChangedPrefs
import org.koin.core.scope.Scope

object ServiceFactoryH : (Scope, ParametersHolder) -> ActionRegistry {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionRegistry = DateTimeChangedPrefs(
  scope.androidContext(),
)
}
