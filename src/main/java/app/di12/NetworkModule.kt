package app.di12

import app.registry.ModuleDefinitions
import com.google.gson.internal.g_2
import dispatch2.DispatcherProvider

object NetworkModule {

    /**
     * Holds a single factory keyed by class, so each resolution yields a fresh DispatcherProvider.
     */
    val module: ModuleDefinitions = g_2.f {

        // DispatcherProvider → no-arg constructor
        factories.put(DispatcherProvider::class, DispatcherProviderFactory)
    }
}
