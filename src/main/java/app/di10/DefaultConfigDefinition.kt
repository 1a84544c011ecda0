/*
 * Registers one shared TaskStateData, built with no dependencies, for injection by type.
 */
package app.di10

import org.koin.dsl.module
import sydevel.TaskStateData

object DefaultConfigDefinition {
    val taskStateData = module {
        single<TaskStateData> { TaskStateData() }
    }
}
