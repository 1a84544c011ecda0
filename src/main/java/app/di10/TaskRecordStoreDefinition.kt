/*
 * Registers JustificationTaskUseCase as a Koin singleton built from one graph dependency.
 */
package app.di10

import justificationusecases.JustificationTaskUseCase
import org.koin.dsl.module

object TaskRecordStoreDefinition {
    val taskStore = module {
        single { JustificationTaskUseCase(get()) }
    }
}
