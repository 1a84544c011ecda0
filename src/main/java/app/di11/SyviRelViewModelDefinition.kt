package app.di11

import app.profile.TaskHistoryDetailViewModel
import app.tracking.TaskHistoryReporter

/**
 * parametersHolder is unused. Both dependencies come from scope.
 */
internal val SyviRelViewModelDefinition: Function2<qm0.i_2, nm0.a_2, TaskHistoryDetailViewModel> =
    { scope, parametersHolder ->

        TaskHistoryDetailViewModel(
            a0.n_2.e(scope),
            scope.a(null, TaskHistoryReporter::class, null)
        )
    }
