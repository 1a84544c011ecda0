/*
 * Serves as a Koin definition function returning ProfileStore; callers get only the ProfileStore
 * type, so they cannot rely on UserPrefs members without a cast.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import app.prefs3.UserPrefs
import org.koin.core.scope.Scope
import session.ProfileStore

object SessionFactory : (Scope, ParametersHolder) -> ProfileStore {
    /**
     * ProfileStore resolves to UserPrefs, which takes only scope.androidContext().
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileStore = UserPrefs(
  scope.androidContext()
)
}
