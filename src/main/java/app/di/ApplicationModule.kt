package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Applying this to a Koin module registers the context as one Application singleton.
 */
class ApplicationModule(private val context: Context) : (Module) -> Unit {
    override operator fun invoke(module: Module) {
        // Registers the context as Application and binds it to Context and Application as aliases.
        module.single { context as Application } binds arrayOf(Context::class, Application::class)
    }
}
