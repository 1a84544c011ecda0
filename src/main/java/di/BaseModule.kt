package di

import data.taskcoverage.TaskCoverageDataSource
import coverage.TaskCoverageDataSourceImpl
import org.koin.dsl.module
import app.taskphoto2.TaskPhotoDataSource
import photos.TaskPhotoDataSourceImpl
import app.processing.BatchProcessor
import processing.BatchProcessorImpl
import app.survey.datasource.AnswerDataSource
import survey.AnswerDataSourceImpl
import app.survey.datasource.SubTaskApi
import survey.SubTaskApiImpl
import app.survey.datasource.SurveyQuestionDataSource
import survey.SurveyQuestionDataSourceImpl
import ontap.taskcoverage.TaskCoverageLocalSource
import taskcoverage.TaskCoverageLocalSourceImpl
import ontap.taskcoverage.TaskCoverageRemoteSource
import taskcoverage.TaskCoverageRemoteSourceImpl
import app.taskphoto.PhotoSubTaskSource
import taskphoto.PhotoSubTaskSourceImpl
import app.taskphoto.TaskImageFileDataSource
import taskphoto.TaskImageFileDataSourceImpl
import app.taskphoto.TaskImageLocalDataSource
import taskphoto.TaskImageLocalDataSourceImpl
import app.tasks2.TaskLocalDataSource
import tasks.TaskLocalDataSourceImpl

/**
 * Every entry is a single: one instance per Koin container, built on first request rather than
 * when the module loads, so an unresolvable get() fails only then.
 */
val BaseModule = module {
    // Bound under the interface type only; requesting the Impl class does not resolve to this
    // entry.
    single<SurveyQuestionDataSource> {
        SurveyQuestionDataSourceImpl(
            surveyQuestionDao = get(),
            surveyQuestionApi = get(),
            authCache = get(),
            featureToggle = get(),
            dispatcher = get()
        )
    }

    single<BatchProcessor> {
        BatchProcessorImpl(context = get())
    }

    single<AnswerDataSource> {
        AnswerDataSourceImpl(
            taskApi = get(),
            taskSyncMapper = get(),
            surveyQuestionMapper = get(),
            answerDao = get(),
            selectMultipleAnswersMapper = get(),
            authCache = get(),
            dispatcher = get()
        )
    }

    single<TaskImageFileDataSource> {
        TaskImageFileDataSourceImpl(
            taskImageDao = get(),
            taskImageApi = get(),
            compressor = get(),
            fileDataSource = get(),
            authCache = get(),
            dispatcher = get()
        )
    }

    single<SubTaskApi> {
        SubTaskApiImpl(
            taskDao = get(),
            localDataSource = get(),
            remoteDataSource = get(),
            simMetaData = get(),
            authCache = get(),
            appVersion = get(),
            featureToggle = get(),
            remoteConfig = get(),
            dispatcher = get()
        )
    }

    single<PhotoSubTaskSource> {
        PhotoSubTaskSourceImpl(
            taskDao = get(),
            errorMapper = get(),
            taskMapper = get(),
            authCache = get(),
            taskApi = get(),
            appVersion = get(),
            access = get(),
            context = get(),
            dispatcher = get()
        )
    }

    // Positional get() calls take their type from each constructor parameter, so two parameters of
    // one type would resolve the same definition.
    single<TaskImageLocalDataSource> {
        TaskImageLocalDataSourceImpl(
            get(),
            get()
        )
    }

    single<TaskLocalDataSource> {
        TaskLocalDataSourceImpl(
            taskDao = get(),
            errorMapper = get(),
            taskMapper = get(),
            authCache = get(),
            dispatcher = get()
        )
    }

    single<TaskPhotoDataSource> {
        TaskPhotoDataSourceImpl(
            taskPhotoDao = get(),
            taskPhotoApi = get(),
            fileDataSource = get(),
            authCache = get(),
            errorMapper = get(),
            taskImageMapper = get(),
            taskPhotoMapper = get(),
            appVersion = get(),
            access = get(),
            dispatcher = get()
        )
    }

    // Declaration order among these entries does not matter, since each get() is resolved lazily
    // when its owner is created.
    single<TaskCoverageLocalSource> {
        TaskCoverageLocalSourceImpl(get(), get())
    }

    single<TaskCoverageRemoteSource> {
        TaskCoverageRemoteSourceImpl(get(), get())
    }

    single<TaskCoverageDataSource> {
        TaskCoverageDataSourceImpl(get(), get())
    }
}
