/*
 * Registers the Koin definitions that connect the task, survey, photo and coverage data sources to
 * the interfaces their callers request. Every entry is a single, so each type gets one shared
 * instance per container, built lazily on first request. The get() calls inside each definition
 * are resolved from the container at that moment, so the order of declarations here does not
 * matter. Several implementations come in through import aliases, so the constructed class can sit
 * in a different package from the bound interface.
 */
package di

import data.taskcoverage.TaskCoverageDataSource
import data.taskcoverage.TaskCoverageRepository as TaskCoverageDataSourceImpl
import org.koin.dsl.module
import app.taskphoto2.TaskPhotoDataSource
import app.taskphoto2.TaskPhotoRepository as TaskPhotoDataSourceImpl
import app.processing.BatchProcessor
import app.visit.repository.GetCanReopenedRepository as BatchProcessorImpl
import app.survey.datasource.AnswerDataSource
import app.survey.datasource.TaskRemoteDataSource as AnswerDataSourceImpl
import app.survey.datasource.SubTaskApi
import app.survey.datasource.SurveyQuestionLocalDataSource
import app.survey.datasource.SurveyQuestionDataSource
import app.survey.datasource.TaskLocalDataSource as SurveyQuestionDataSourceImpl
import ontap.taskcoverage.TaskCoverageLocalSource
import ontap.taskcoverage.TaskCoverageLocalDataSource as TaskCoverageLocalSourceImpl
import ontap.taskcoverage.TaskCoverageRemoteSource
import ontap.taskcoverage.TaskCoverageRemoteDataSource as TaskCoverageRemoteSourceImpl
import app.taskphoto.PhotoSubTaskDataSource
import app.taskphoto3.PhotoSubTaskSource
import app.taskphoto3.PhotoSubTaskSourceImpl
import app.taskphoto.TaskImageFileDataSource
import app.taskphoto.TaskPhotoRemoteDataSource as TaskImageFileDataSourceImpl
import app.taskphoto.TaskImageLocalDataSource
import app.taskphoto.TaskPhotoLocalDataSource as TaskImageLocalDataSourceImpl
import app.tasks2.TaskLocalDataSource
import app.tasks2.TaskRepository as TaskLocalDataSourceImpl

val BaseModule = module {
    // SurveyQuestionDataSourceImpl is the survey package's TaskLocalDataSource under an alias, not
    // the tasks2 TaskLocalDataSource bound further down.
    single<SurveyQuestionDataSource> {
        SurveyQuestionDataSourceImpl(
            taskDao = get(),
            updateScope = get(),
            visitDao = get(),
            sharedPreferences = get()
        )
    }

    single<BatchProcessor> {
        BatchProcessorImpl(taskLocalDataSource = get())
    }

    single<AnswerDataSource> {
        AnswerDataSourceImpl(
            client = get()
        )
    }

    single<TaskImageFileDataSource> {
        TaskImageFileDataSourceImpl(
            client = get(),
            mimeTypeService = get()
        )
    }

    single<SubTaskApi> {
        SurveyQuestionLocalDataSource(
            answerDao = get(),
            updateScope = get()
        )
    }

    // Registered under its own class. The two positional get() calls are resolved by the
    // constructor's parameter types.
    single { PhotoSubTaskDataSource(get(), get()) }
    // Exposes that same object under the app.taskphoto PhotoSubTaskSource interface, which is
    // separate from the taskphoto3 PhotoSubTaskSource bound just below.
    single<app.taskphoto.PhotoSubTaskSource> { get<PhotoSubTaskDataSource>() }

    single<PhotoSubTaskSource> {
        PhotoSubTaskSourceImpl(
            photoSubTaskDataSource = get()
        )
    }

    single<TaskImageLocalDataSource> {
        TaskImageLocalDataSourceImpl(
            get(),
            get(),
            get()
        )
    }

    // Building this single resolves all four collaborators at once, so a missing definition for
    // any of them fails the first request for TaskLocalDataSource.
    single<TaskLocalDataSource> {
        TaskLocalDataSourceImpl(
            localDataSource = get(),
            remoteDataSource = get(),
            subTaskDataSource = get(),
            visitLocalDataSource = get()
        )
    }

    single<TaskPhotoDataSource> {
        TaskPhotoDataSourceImpl(
            context = get(),
            localDataSource = get(),
            remoteDataSource = get(),
            taskPhotoDataSource = get(),
            photoSubTaskDataSource = get(),
            networkHelper = get(),
            updateScope = get()
        )
    }

    single<TaskCoverageLocalSource> {
        TaskCoverageLocalSourceImpl(get(), get())
    }

    single<TaskCoverageRemoteSource> {
        TaskCoverageRemoteSourceImpl(get())
    }

    // Each positional get() takes its type from the parameter at that position, so reordering the
    // constructor's parameters still resolves as long as their types differ.
    single<TaskCoverageDataSource> {
        TaskCoverageDataSourceImpl(get(), get())
    }
}
