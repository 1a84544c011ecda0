/*
 * Defines the Koin factory for MultiplePhotosTaskViewModel. It takes the Android Application, a
 * TaskData passed by the caller, and ten dependencies that Koin resolves by type.
 */
package app.di10

import tasks.multiplephotos.MultiplePhotosTaskViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sydevel.TaskData

object PhotoTaskDetailViewModelDefinition {

    val multiplePhotosFeatureModule = module {
        // Here the Application comes before the TaskData, the reverse of the order used for
        // MultiplePhotosAnswerViewModel. Each get() infers its type from the constructor parameter
        // at its position.
        viewModel { (photoTaskData: TaskData) ->
            MultiplePhotosTaskViewModel(
                androidApplication(),
                photoTaskData,
                get(),
                get(),
                get(),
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
