/*
 * Builds two Koin modules, one from SessionModule and one from ApiServiceModule.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module as buildModule

object ApiModules {
    val module: Module = buildModule(moduleDeclaration = SessionModule)

    val delayInitModule: Module = buildModule(moduleDeclaration = ApiServiceModule)
}
