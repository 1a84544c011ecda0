/*
 * Registers TaskAnsweredUseCaseImpl as a Koin singleton with one injected dependency.
 */
package app.di10

import org.koin.dsl.module
import task.usecases.TaskAnsweredUseCaseImpl

object TaskLocalSourceDefinition {
    val taskAnsweredUseCase = module {
        single { TaskAnsweredUseCaseImpl(get()) }
    }
}
