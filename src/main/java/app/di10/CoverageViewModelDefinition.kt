package app.di10

import app.tasks.coverage.CoverageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CoverageViewModelDefinition {
    val coverageViewModel = module {
        // The element type is erased, so Koin cannot check what the list holds.
        viewModel<CoverageViewModel> { (tasksCoverage: List<*>) ->
            CoverageViewModel(
                tasksCoverage,
                get(),
                get()
            )
        }
    }
}
