/*
 * Registers PendingTasksFeatureFlags as one shared Koin instance, with its constructor argument
 * resolved by type.
 */
package app.di10

import org.koin.dsl.module
import sydevel.PendingTasksFeatureFlags

object CacheServiceDefinition {
    val pendingTasksFeatureFlags = module {
        single<PendingTasksFeatureFlags> { PendingTasksFeatureFlags(get()) }
    }

}
