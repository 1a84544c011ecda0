package di

import a0.n_2
import nm0.a_2
import app.prefs3.NotificationPrefs
import qm0.i_2
import app.toggle.ToggleState

/**
 * The parameters argument is unused; inputs come only from scope.
 */
object ServiceFactoryK : (i_2, a_2) -> NotificationPrefs {
    override fun invoke(scope: i_2, parameters: a_2): NotificationPrefs = NotificationPrefs(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
