package app.di5

import app.galribex.endvisit.EndVisitBottomSheetViewModel
import app.poc.analytics.VisitTracker
import com.priratra.ontap.common.log.ILogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import task.usecases.TaskSummaryUseCase

/**
 * logger receives the VisitTracker and messageLogger receives the ILogger. Task summary comes from
 * scope, and call-site parameters are ignored.
 */
object CheckoutViewModelFactory: Function2<Scope, ParametersHolder, EndVisitBottomSheetViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EndVisitBottomSheetViewModel =
        EndVisitBottomSheetViewModel(
            taskSummaryUseCase = scope.get<TaskSummaryUseCase>(),
            logger = scope.get<VisitTracker>(),
            messageLogger = scope.get<ILogger>()
        )
}
