/*
 * Wraps DataModuleDefinition's bindings in a Koin module.
 */
package app.di6

import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module(moduleDeclaration = DataModuleDefinition)
