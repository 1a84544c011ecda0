/*
 * Declares how Koin builds CoverageViewModel. The caller passes a mutable list of
 * CoverageTaskModel as a parameter, and Koin resolves the other two constructor arguments by type.
 */
package app.di10

import app.coverage.CoverageTaskModel
import app.tasks.coverage.CoverageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CoverageViewModelDefinition {
    val coverageViewModel = module {
        viewModel<CoverageViewModel> { (tasksCoverage: MutableList<CoverageTaskModel>) ->
            CoverageViewModel(
                tasksCoverage,
                get(),
                get()
            )
        }
    }
}
