/*
 * Registers the held context as a Koin single in the given module.
 */
package app.di

import android.content.Context
import org.koin.core.module.Module

class ContextModule(private val context: Context) : (Module) -> Unit {
    override operator fun invoke(module: Module) {
        module.single { context }
    }
}
