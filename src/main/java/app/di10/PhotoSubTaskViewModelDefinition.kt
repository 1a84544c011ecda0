/*
 * Defines how Koin builds MultiplePhotosAnswerViewModel from three things: a TaskData passed by
 * the caller, the Android Application, and seven dependencies resolved from the graph by type.
 */
package app.di10

import tasks.multiplephotos.MultiplePhotosAnswerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sydevel.TaskData

object PhotoSubTaskViewModelDefinition {

    val photoTaskFeatureModule = module {
        // androidApplication() works only when Koin was started with an Android context, so this
        // module needs that setup.
        viewModel { (photoSubTaskData: TaskData) ->
            MultiplePhotosAnswerViewModel(
                photoSubTaskData, androidApplication(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
