/*
 * Module with a single binding, from DispatcherProvider to DispatcherProviderFactory, built once
 * on first access.
 */
package app.di12

import app.registry.ModuleDefinitions
import dispatch2.DispatcherProvider

object NetworkModule {

    val module: ModuleDefinitions = ModuleDefinitions().apply {

        // DispatcherProvider → no-arg constructor
        bindings.put(DispatcherProvider::class, DispatcherProviderFactory)
    }
}
