/*
 * Builds an InstabugReportViewModel from the InstabugReportCreationListener and
 * GetVisitByIdUseCase bindings. Call-site parameters are ignored.
 */
package app.di5

import com.priratra.ontap.instabug.listener.InstabugReportCreationListener
import checkin.usecases.GetVisitByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.view.InstabugReportViewModel

object ReportViewModelFactory : Function2<Scope, ParametersHolder, InstabugReportViewModel> {
    /**
     * Both lookups are by exact type, so resolution fails if either type is not registered in the
     * scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InstabugReportViewModel =
        InstabugReportViewModel(
            instabugListener = scope.get<InstabugReportCreationListener>(),
            getVisitByIdUseCase = scope.get<GetVisitByIdUseCase>()
        )
}
