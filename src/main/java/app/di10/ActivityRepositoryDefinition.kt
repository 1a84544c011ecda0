/*
 * Registers JustificationSyncUseCase as a Koin singleton, with its one dependency resolved by
 * type.
 */
package app.di10

import justificationusecases.JustificationSyncUseCase
import org.koin.dsl.module

object ActivityRepositoryDefinition {
    val justificationSyncUseCase = module {
        single { JustificationSyncUseCase(get()) }
    }
}
