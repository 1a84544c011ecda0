/*
 * Turns BaseUrlModuleDefinition into the Koin module that carries the named base URL.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module as buildModule

object UrlModule {
    val module: Module = buildModule(moduleDeclaration = BaseUrlModuleDefinition)
}
