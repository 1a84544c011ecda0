package di

import org.koin.android.ext.koin.androidContext
import actions.ActionRegistry
import org.koin.core.parameter.ParametersHolder as a_2
import app.prefs3.DateTimeChangedPrefs
import org.koin.core.scope.Scope as i_2

/**
 * Declared as ActionRegistry but builds DateTimeChangedPrefs, which needs no ToggleState.
 */
object ServiceFactoryH : (i_2, a_2) -> ActionRegistry {
    override fun invoke(scope: i_2, parameters: a_2): ActionRegistry = DateTimeChangedPrefs(
  scope.androidContext(),
)
}
