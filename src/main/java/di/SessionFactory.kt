package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import app.prefs3.UserPrefs
import org.koin.core.scope.Scope as i_2
import session.ProfileStore

object SessionFactory : (i_2, a_2) -> ProfileStore {
    /**
     * ProfileStore resolves to UserPrefs, which takes only scope.androidContext().
     */
    override fun invoke(scope: i_2, parameters: a_2): ProfileStore = UserPrefs(
  scope.androidContext()
)
}
