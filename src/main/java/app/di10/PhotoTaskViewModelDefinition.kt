/*
 * Defines how Koin creates PhotoAnswerViewModel from a caller-supplied TaskData, the Android
 * Application and nine graph dependencies. The Application is only available if Koin was started
 * with an Android context.
 */
package app.di10

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.tasks.photo.PhotoAnswerViewModel
import sydevel.TaskData

object PhotoTaskViewModelDefinition {

    val photoAnswerFeatureModule = module {

        viewModel { (photoTaskData: TaskData) ->
            PhotoAnswerViewModel(
                photoTaskData,
                androidApplication(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
