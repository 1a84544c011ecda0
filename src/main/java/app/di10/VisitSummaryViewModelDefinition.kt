/*
 * Defines the Koin factory for MelreRioViewModel. It takes five caller-supplied visit values, then
 * seven dependencies resolved from the graph.
 */
package app.di10

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.melrerio.viewmodel.MelreRioViewModel

object VisitSummaryViewModelDefinition {
    val melreRio = module {

        // The five values are destructured by position. The caller's parametersOf must list
        // accountId, visitId, totalTasks, challengeId and pocName in this order. If two Strings
        // are swapped, Koin still resolves them but binds them to the wrong fields.
        viewModel { (
            accountId: String,
            visitId: String,
            totalTasks: Int,
            challengeId: String,
            pocName: String
        )
            ->
            MelreRioViewModel(
                accountId,
                visitId,
                totalTasks,
                challengeId,
                pocName,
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
