package app.di11

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the bindings declared in DordeRiaModuleDefinition.
 */
val dordeRiaModule: Module =
    module(moduleDeclaration = DordeRiaModuleDefinition)
