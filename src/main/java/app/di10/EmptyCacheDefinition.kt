/*
 * Provides one shared TaskCountsCalculator that has no dependencies, bound in Koin under that
 * type.
 */
package app.di10

import org.koin.dsl.module
import task.usecases.TaskCountsCalculator

object EmptyCacheDefinition {
    val taskCountsCalculator = module {
        single<TaskCountsCalculator> { TaskCountsCalculator() }
    }
}
