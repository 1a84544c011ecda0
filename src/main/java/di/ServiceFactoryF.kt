package di

import org.koin.android.ext.koin.androidContext
import compensation.DordeRiaPreferences
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * Resolves ToggleState with no qualifier; the cast throws on null or mismatch.
 */
object ServiceFactoryF : (i_2, a_2) -> DordeRiaPreferences {
    override fun invoke(scope: i_2, parameters: a_2): DordeRiaPreferences = DordeRiaPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
