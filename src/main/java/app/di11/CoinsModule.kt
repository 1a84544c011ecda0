/*
 * Exposes the coins bindings as a Koin module built from CoinsModuleDefinition.
 */
package app.di11

import org.koin.core.module.Module
import org.koin.dsl.module

val coinsModule: Module = module(moduleDeclaration = CoinsModuleDefinition)
