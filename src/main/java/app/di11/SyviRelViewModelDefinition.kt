/*
 * Koin definition that builds TaskHistoryDetailViewModel from the Android Application and the
 * scope's TaskHistoryReporter.
 */
package app.di11

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.profile.TaskHistoryDetailViewModel
import app.tracking.TaskHistoryReporter

/**
 * androidApplication() works only when Koin was started with an Android application; this lambda
 * is registered as a factory in SyviRelModuleDefinition.
 */
internal val SyviRelViewModelDefinition: Function2<Scope, ParametersHolder, TaskHistoryDetailViewModel> =
    { scope, parametersHolder ->

        TaskHistoryDetailViewModel(
            scope.androidApplication(),
            scope.get<TaskHistoryReporter>()
        )
    }
