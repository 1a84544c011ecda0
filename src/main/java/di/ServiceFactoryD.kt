package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState
import kpi2.OnTapUserKpisPreferences as UserKpisPreferences

/**
 * Requires ToggleState bound in scope; a null lookup throws at the cast.
 */
object ServiceFactoryD : (i_2, a_2) -> UserKpisPreferences {
    override fun invoke(scope: i_2, parameters: a_2): UserKpisPreferences = UserKpisPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
