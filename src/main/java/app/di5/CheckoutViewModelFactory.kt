package app.di5

import app.galribex.endvisit.EndVisitBottomSheetViewModel
import app.poc.analytics.VisitTracker
import com.priratra.ontap.common.log.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import task.usecases.TaskSummaryUseCase

/**
 * endVisitAnalyticsEvents receives the VisitTracker and logger the ILogger. Task summary comes from
 * scope, and call-site parameters are ignored.
 */
object CheckoutViewModelFactory: Function2<Scope, ParametersHolder, EndVisitBottomSheetViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EndVisitBottomSheetViewModel =
        EndVisitBottomSheetViewModel(
            countSummaryTasksModelUseCase = scope.get<TaskSummaryUseCase>(),
            endVisitAnalyticsEvents = scope.get<VisitTracker>(),
            logger = scope.get<ILogger>()
        )
}
