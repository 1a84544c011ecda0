/*
 * Exposes the core bindings as a Koin module built from CoreModuleDefinition.
 */
package app.di6

import org.koin.core.module.Module
import org.koin.dsl.module

val coreModule: Module = module(moduleDeclaration = CoreModuleDefinition)
