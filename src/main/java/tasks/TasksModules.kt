/*
 * Declares the task feature's Koin wiring in four groups: a list of modules taken from definition
 * holders, then data, domain and UI modules built here. Each interface is bound in one of three
 * ways: to a definition object that serves as its creation function, to a constructor whose
 * arguments come from get(), or to an implementation fetched by its concrete type, which needs a
 * binding of its own. A single binding keeps one instance for the whole app, and a factory binding
 * builds a new one on every lookup.
 */
package tasks

import task.usecases.TaskUpdateUseCase
import task.usecases.ProcessTaskUseCase
import task.usecases.TaskAnsweredUseCaseImpl
import survey.usecases.GetNextQuestionPositionUseCase
import survey.usecases.GetNextQuestionPositionUseCaseImpl
import survey.usecases.GetSurveyQuestionOptionAnswerUseCase
import survey.usecases.GetSurveyQuestionOptionAnswerUseCaseImpl
import app.navigation.flow.NavigationFlowManager
import app.navigation.flow.NavigationFlowManagerImpl
import app.survey.task.SurveyQuestionModel
import sydevel.TaskStateData
import sydevel.TaskStateStore
import taskphoto.TaskPhotoCreator
import taskphoto.TaskPhotoCreatorImpl
import taskphoto.TaskPhotoLookup
import taskphoto.TaskPhotoQueryAdapter
import task.usecases.TaskUpdateUseCaseImpl
import app.melrerio.usecases.GetTasksToJustifyUseCase
import app.melrerio.usecases.GetTasksToJustifyUseCaseImpl
import app.melrerio.usecases.GetMelreRioDataUseCase
import app.melrerio.usecases.GetMelreRioDataUseCaseImpl
import app.melrerio.usecases.GetJustificationOptionsUseCase
import app.melrerio.usecases.GetJustificationOptionsUseCaseImpl
import app.melrerio.usecases.MelreRioRequirementChecker
import app.melrerio.usecases.MelreRioRequirementCheckerImpl
import task.usecases.IsTasksAnsweredInOrderUseCase
import task.usecases.IsTasksAnsweredInOrderUseCaseImpl
import task.usecases.TaskCountsCalculator
import task.usecases.TaskCountsCalculatorContract
import app.tasks.coverage2.PreviousScreenNameUseCase
import app.tasks.coverage2.PreviousScreenNameUseCaseImpl
import sydevel.PendingTasksFeature
import sydevel.PendingTasksFeatureFlags
import app.di10.ActionStoreDefinition
import app.di10.AuthServiceDefinition
import app.di10.DataSourceDefinition
import app.di10.DraftStoreDefinition
import app.di10.EventRepositoryDefinition
import app.di10.JustificationSyncDefinition
import app.di10.LocalStoreDefinition
import app.di10.ProfileRepositoryDefinition
import app.di10.ReminderRepositoryDefinition
import app.di10.SettingsRepositoryDefinition
import app.di10.SurveyRepositoryDefinition
import app.di10.SurveyViewModelDefinition
import app.di10.SyncTasksCoordinatorDefinition
import app.di10.TaskStoreDefinition
import app.di10.VisitViewModelDefinition
import app.di5.AuthDefinition
import app.taskphoto3.UnfinishedTasksCleaner
import app.tasks.coverage2.GetTaskCoverageUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import survey.usecases.CheckTaskStatusUseCase
import survey.usecases.DeleteSubTaskAnswerUseCase
import survey.usecases.DeleteUnfinishedSurveyAnswersUseCase
import survey.usecases.GetSubTaskListUseCase
import survey.usecases.GetSurveyQuestionTextAnswerUseCase
import survey.usecases.SaveSurveyQuestionOptionSelectedUseCase
import survey.usecases.SaveSurveyQuestionTextValueUseCase
import survey.usecases.TaskSubmittableListener
import task.usecases.GetTasksFromVisitUseCase
import task.usecases.PendingTasksFromLastVisitsUseCase
import task.usecases.TaskSummaryUseCase
import taskhistory.TimestampProvider
import app.tasks2.TaskLocalDataSource
import app.survey.datasource.SurveyQuestionDataSource
import app.survey.datasource.TaskLocalDataSource as SurveyTaskLocalDataSource
import app.tasks2.TaskRepository
import retrofit2.Retrofit
import taskhistory.TaskHistoryItemLoader
import taskhistory.TaskHistoryLoader

/**
 * The task, survey and photo feature modules.
 */
val tasksModule = listOf(
    app.di10.ApiServiceDefinition.survey,
    app.di10.CacheServiceDefinition.pendingTasksFeatureFlags,
    app.di10.ChallengeViewModelDefinition.surveyAnswerComponent,
    app.di10.CoverageViewModelDefinition.coverageViewModel,
    app.di10.DefaultConfigDefinition.taskStateData,
    app.di10.DefaultSurveyDefinition.getNextQuestionPositionUseCase,
    app.di10.EmptyCacheDefinition.taskCountsCalculator,
    app.di10.ImageConfigFlagsDefinition.imageConfigFlags,
    app.di10.PhotoListViewModelDefinition.numericAnswerComponent,
    app.di10.PhotoSubTaskViewModelDefinition.photoTaskFeatureModule,
    app.di10.PhotoTaskDetailViewModelDefinition.multiplePhotosFeatureModule,
    app.di10.PhotoTaskViewModelDefinition.photoAnswerFeatureModule,
    app.di10.PhotoResizerDefinition.photoResizer,
    app.di10.ReportViewModelDefinition.reportViewModel,
    app.di10.SubTaskSummaryViewModelDefinition.photoSummaryFeatureModule,
    app.di10.SubTaskViewModelDefinition.photoSubTaskFeatureModule,
    app.di10.SurveyAnswerStoreDefinition.getSurveyQuestionOptionAnswerUseCase,
    app.di10.SurveyQuestionViewModelDefinition.singleAnswerComponent,
    app.di10.TaskListViewModelDefinition.freeTextAnswerTypeViewModel,
    app.di10.TaskLocalSourceDefinition.taskAnsweredUseCase,
    app.di10.TaskMapperDefinition.taskUpdateUseCase,
    app.di10.TaskRepositoryDefinition.justificationRepository,
    app.di10.VisitSummaryViewModelDefinition.melreRio,
)

/**
 * Task data helpers.
 */
val tasksDataModule = module {
    // The definition object is typed to produce the bound interface, so Koin calls it directly.
    single<TimestampProvider>(definition = AuthServiceDefinition)
    single<UnfinishedTasksCleaner>(definition = SyncTasksCoordinatorDefinition)
    single<TaskHistoryLoader> { TaskHistoryItemLoader(get()) }
    // Exposes the TaskLocalDataSource instance under a second type. The cast fails on the first
    // lookup if that instance is not also a TaskRepository; otherwise both types share one object
    // and its state.
    single<TaskRepository> { get<TaskLocalDataSource>() as TaskRepository }
    // Uses the same pattern through the import alias. This TaskLocalDataSource is the survey one,
    // the SurveyQuestionDataSource instance, not app.tasks2.TaskLocalDataSource.
    single<SurveyTaskLocalDataSource> { get<SurveyQuestionDataSource>() as SurveyTaskLocalDataSource }
    // Because this is a factory, each lookup asks the shared Retrofit instance to create a new
    // TasksApi proxy. A Retrofit binding must exist in a loaded module.
    factory<TasksApi> { get<Retrofit>().create(TasksApi::class.java) }
}

/**
 * Task and survey use cases.
 */
val tasksDomainModule = module {
    // Each use case below is created by the definition object passed with it. Only the type
    // argument decides what a caller receives, so pairing a type with another definition changes
    // what every screen injecting it gets.
    single<GetSubTaskListUseCase>(definition = ActionStoreDefinition)
    single<GetTaskCoverageUseCase>(definition = DataSourceDefinition)
    single<CheckTaskStatusUseCase>(definition = DraftStoreDefinition)
    single<GetSurveyQuestionTextAnswerUseCase>(definition = EventRepositoryDefinition)
    single<GetTasksFromVisitUseCase>(definition = JustificationSyncDefinition)
    single<TaskSubmittableListener>(definition = LocalStoreDefinition)
    single<DeleteUnfinishedSurveyAnswersUseCase>(definition = ProfileRepositoryDefinition)
    single<SaveSurveyQuestionOptionSelectedUseCase>(definition = ReminderRepositoryDefinition)
    single<SaveSurveyQuestionTextValueUseCase>(definition = SettingsRepositoryDefinition)
    single<PendingTasksFromLastVisitsUseCase>(definition = SurveyRepositoryDefinition)
    single<DeleteSubTaskAnswerUseCase>(definition = TaskStoreDefinition)
    // AuthDefinition's result is cast to TaskSummaryUseCase, so a result of another type fails on
    // the first lookup.
    single<TaskSummaryUseCase> { AuthDefinition(this, it) as TaskSummaryUseCase }
    // Bound as a factory, so every caller gets its own instance and none is shared.
    factory<GetTasksToJustifyUseCase> { GetTasksToJustifyUseCaseImpl(get()) }
    factory<GetMelreRioDataUseCase> { GetMelreRioDataUseCaseImpl(get(), get()) }
    // Delegates to the implementation registered under its concrete type. Without that
    // registration, this lookup fails.
    single<GetJustificationOptionsUseCase> { get<GetJustificationOptionsUseCaseImpl>() }
    factory<MelreRioRequirementChecker> { MelreRioRequirementCheckerImpl(get()) }
    factory<IsTasksAnsweredInOrderUseCase> { IsTasksAnsweredInOrderUseCaseImpl(get()) }
    // TaskCountsCalculator takes no dependencies, and a new one is made on every lookup.
    factory<TaskCountsCalculatorContract> { TaskCountsCalculator() }
    factory<PreviousScreenNameUseCase> { PreviousScreenNameUseCaseImpl(get()) }
    single<PendingTasksFeature> { PendingTasksFeatureFlags(get()) }
    // Uses the same delegation pattern. TaskAnsweredUseCaseImpl is an alias of
    // UpdateTaskToAnsweredUseCaseImpl, so that class is the type that must be registered.
    single<TaskUpdateUseCase> { get<TaskUpdateUseCaseImpl>() }
    single<ProcessTaskUseCase> { get<TaskAnsweredUseCaseImpl>() }
    single<GetNextQuestionPositionUseCase> { get<GetNextQuestionPositionUseCaseImpl>() }
    single<GetSurveyQuestionOptionAnswerUseCase> { get<GetSurveyQuestionOptionAnswerUseCaseImpl>() }
    // One navigation manager serves the whole app, typed to survey questions. Because it is
    // single, any state it holds is shared by every screen that injects it.
    single<NavigationFlowManager<SurveyQuestionModel>> { NavigationFlowManagerImpl() }
    single<TaskStateStore> { get<TaskStateData>() }
    // Each of these two bindings wraps one dependency that is resolved by type.
    single<TaskPhotoCreator> { TaskPhotoCreatorImpl(get()) }
    single<TaskPhotoLookup> { TaskPhotoQueryAdapter(get()) }
}

/**
 * The survey and task list view models.
 */
val tasksUiModule = module {
    // A viewModel definition is created per ViewModelStoreOwner and outlives configuration
    // changes, unlike single and factory bindings.
    viewModel(definition = SurveyViewModelDefinition)
    viewModel(definition = VisitViewModelDefinition)
}
