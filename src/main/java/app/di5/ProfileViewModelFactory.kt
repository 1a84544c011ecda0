/*
 * Builds a PocNavigationViewModel whose only dependency is the FeatureFlags binding. Call-site
 * parameters are ignored.
 */
package app.di5

import app.featureflags.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.view.PocNavigationViewModel

object ProfileViewModelFactory: Function2<Scope, ParametersHolder, PocNavigationViewModel> {
    /**
     * Each invoke returns a new view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PocNavigationViewModel =
        PocNavigationViewModel(
            featureFlags = scope.get<FeatureFlags>()
        )
}
