/*
 * Builds a GalriBexSeeMoreViewModel from an AccountModel and a visit id given at the call site,
 * plus the GalriBexTracker binding.
 */
package app.di5

import app.poc.analytics.GalriBexTracker
import com.priratra.ontap.datasource.account.model.AccountModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.view.GalriBexSeeMoreViewModel

object VisitFormViewModelFactory: Function2<Scope, ParametersHolder, GalriBexSeeMoreViewModel> {
    /**
     * The visit id is read as a non-null String, unlike in VisitDetailViewModelFactory, so callers
     * must pass a value in second position.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GalriBexSeeMoreViewModel =
        GalriBexSeeMoreViewModel(
            accountModel = params.component1<AccountModel>(),
            visitOId = params.component2<String>(),
            galriBexTracker = scope.get<GalriBexTracker>()
        )
}
