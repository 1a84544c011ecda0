/*
 * Registers PhotoSubTaskViewModel, whose only input is the PhotoSubTaskModel the caller passes; it
 * pulls nothing from the Koin graph.
 */
package app.di10

import tasks.multiplephotos.PhotoSubTaskViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.photo.PhotoSubTaskModel

object SubTaskViewModelDefinition {

    val photoSubTaskFeatureModule = module {

        viewModel { (photoSubTaskModel: PhotoSubTaskModel) ->
            PhotoSubTaskViewModel(photoSubTaskModel)
        }
    }
}
