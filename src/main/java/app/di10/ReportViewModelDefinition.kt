/*
 * Registers TaskHistoryListViewModel with Koin. It takes no caller parameters, and Koin resolves
 * all seven constructor arguments from the graph.
 */
package app.di10

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import taskhistory.viewmodel.TaskHistoryListViewModel

object ReportViewModelDefinition {
    val reportViewModel = module {
        viewModel { TaskHistoryListViewModel(get(), get(), get(), get(), get(), get(), get()) }
    }
}
