package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import app.prefs3.NotificationPrefs
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * The parameters argument is unused; inputs come only from scope.
 */
object ServiceFactoryK : (i_2, a_2) -> NotificationPrefs {
    override fun invoke(scope: i_2, parameters: a_2): NotificationPrefs = NotificationPrefs(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
