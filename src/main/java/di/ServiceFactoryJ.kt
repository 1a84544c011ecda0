package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import app.prefs3.AppPreferences
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * A ToggleState missing from scope makes the cast throw here.
 */
object ServiceFactoryJ : (i_2, a_2) -> AppPreferences {
    override fun invoke(scope: i_2, parameters: a_2): AppPreferences = AppPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
