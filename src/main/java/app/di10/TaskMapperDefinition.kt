/*
 * Provides one shared TaskUpdateUseCaseImpl, whose single constructor argument Koin resolves by
 * type.
 */
package app.di10

import org.koin.dsl.module
import task.usecases.TaskUpdateUseCaseImpl

object TaskMapperDefinition {
    val taskUpdateUseCase = module {
        single {
            TaskUpdateUseCaseImpl(
                get()
            )
        }
    }
}
