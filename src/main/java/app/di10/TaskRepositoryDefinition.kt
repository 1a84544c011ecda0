/*
 * Registers GetJustificationOptionsUseCaseImpl as a Koin singleton whose one constructor argument
 * Koin resolves by type.
 */
package app.di10

import app.melrerio.usecases.GetJustificationOptionsUseCaseImpl
import org.koin.dsl.module

object TaskRepositoryDefinition {
    val justificationRepository = module {
        single {
            GetJustificationOptionsUseCaseImpl(get())
        }
    }
}
