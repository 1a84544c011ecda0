/*
 * Builds a GalriBexDetailsViewModel from an AccountModel and an optional visit id passed at the
 * call site, plus four scope bindings.
 */
package app.di5

import auth.cache.AuthCache
import app.pocprofileflag.GalriBexDetailsFeatureFlag as FeatureFlagStore
import com.priratra.ontap.datasource.account.model.AccountModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.usecase.GetDeliveryWindowUseCase
import galribex.view.GalriBexDetailsViewModel
import app.poc.analytics.GalriBexTracker

object VisitDetailViewModelFactory: Function2<Scope, ParametersHolder, GalriBexDetailsViewModel> {
    /**
     * The AccountModel must come first, and the second parameter may be null. FeatureFlagStore is
     * an import alias for GalriBexDetailsFeatureFlag, so that type, not FeatureFlags, must be
     * registered in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GalriBexDetailsViewModel =
        GalriBexDetailsViewModel(
            account = params.component1<AccountModel>(),
            // Opened for an account alone there is no visit: the trackers get "" for its id.
            pocId = params.component2<String?>().orEmpty(),
            authCache = scope.get<AuthCache>(),
            galriBexSeeMoreAnalytics = scope.get<GalriBexTracker>(),
            getDeliveryWindowUseCase = scope.get<GetDeliveryWindowUseCase>(),
            galriBexDetailsFeatureFlag = scope.get<FeatureFlagStore>()
        )
}
