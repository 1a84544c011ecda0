/*
 * Lets Koin build MultiplePhotosReviewViewModel from a PhotoSubTaskModel passed by the caller plus
 * one graph dependency. Koin cannot build it without that parameter.
 */
package app.di10

import tasks.multiplephotos.MultiplePhotosReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.photo.PhotoSubTaskModel

object SubTaskSummaryViewModelDefinition {

    val photoSummaryFeatureModule = module {
        viewModel { (photoSubTaskModel: PhotoSubTaskModel) ->
            MultiplePhotosReviewViewModel(
                photoSubTaskModel,
                get()
            )
        }
    }
}
