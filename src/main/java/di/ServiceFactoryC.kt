package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.pelvovio.TicketsPreferences
import app.toggle.ToggleState

/**
 * ToggleState is fetched without a qualifier, and the cast throws on null.
 */
object ServiceFactoryC : (i_2, a_2) -> TicketsPreferences {
    override fun invoke(scope: i_2, parameters: a_2): TicketsPreferences = TicketsPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
