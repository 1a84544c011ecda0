package di

import a0.n_2
import nm0.a_2
import app.prefs3.UserPrefs
import qm0.i_2
import session.ProfileStore

object SessionFactory : (i_2, a_2) -> ProfileStore {
    /**
     * ProfileStore resolves to UserPrefs, which takes only n_2.f(scope).
     */
    override fun invoke(scope: i_2, parameters: a_2): ProfileStore = UserPrefs(
  n_2.f(scope)
)
}
