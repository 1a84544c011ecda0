package app.di10

import app.featureflags.FeatureFlags
import app.tasks.coverage2.GetTaskCoverageUseCase
import app.tasks.coverage2.PreviousScreenNameUseCase
import app.offline.usecase.LastSyncDateProvider
import app.resize.ResizePhotoManager
import app.melrerio.usecases.SavePreviousJustificationTasksUseCase
import app.visit2.VisitModel
import app.tasks.list.TaskViewModel
import org.koin.core.definition.Definition
import sydevel.CoinsEnabled
import sydevel.PendingTasksFeature
import sydevel.TaskStateStore
import task.tracking.TaskEventTracker
import task.usecases.GetTasksFromVisitUseCase
import task.usecases.PendingTasksFromLastVisitsUseCase
import task.usecases.ProcessTaskUseCase
import task.usecases.TaskCountsCalculatorContract
import task.usecases.TaskSummaryUseCase
import taskphoto.EncryptTaskPhotosUseCase
import flags.BooleanFlag
import flags.ToggleFlag

/**
 * Definition pour la TaskViewModel
 * - Le VisitModel est passé en paramètre
 */
val VisitViewModelDefinition: Definition<TaskViewModel> = {
    val (visitModel: VisitModel) = it
    TaskViewModel(
        visitModel = visitModel,
        analyticsEvents = get<TaskEventTracker>(),
        getTasksFromVisitUseCase = get<GetTasksFromVisitUseCase>(),
        getPendingTasksFromLastVisitsUseCase = get<PendingTasksFromLastVisitsUseCase>(),
        getLastSyncDateTimeUseCase = get<LastSyncDateProvider>(),
        updateTaskToAnsweredUseCase = get<ProcessTaskUseCase>(),
        savePreviousJustificationOnTasksFromVisitUseCase = get<SavePreviousJustificationTasksUseCase>(),
        getAvailableTasksCountUseCase = get<TaskCountsCalculatorContract>(),
        countSummaryTasksModelUseCase = get<TaskSummaryUseCase>(),
        generateEncryptedPhotosUseCase = get<EncryptTaskPhotosUseCase>(),
        getTaskCoverageUseCase = get<GetTaskCoverageUseCase>(),
        getPreviousScreenNameUseCase = get<PreviousScreenNameUseCase>(),
        resizePhotoManager = get<ResizePhotoManager>(),
        cachedPhotoData = get<TaskStateStore>(),
        featureFlags = get<FeatureFlags>(),
        pendingTasksLastVisitsFeatureFlag = get<PendingTasksFeature>(),
        tasksCoinsFeatureFlag = get<CoinsEnabled>(),
        monthlyTasksVisibilityFeatureFlag = get<ToggleFlag>(),
        coverageTaskListFeatureFlag = get<BooleanFlag>()
    )
}
