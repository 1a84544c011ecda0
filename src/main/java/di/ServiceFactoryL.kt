package di

import org.koin.android.ext.koin.androidContext
import justification.JustificationPreferences
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * The ToggleState lookup uses no qualifier, and the cast throws on a null result.
 */
object ServiceFactoryL : (i_2, a_2) -> JustificationPreferences {
    override fun invoke(scope: i_2, parameters: a_2): JustificationPreferences = JustificationPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
