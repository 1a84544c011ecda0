package app.di11

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds the TaskHistoryDetailViewModel binding from SyviRelModuleDefinition.
 */
val syviRelModule: Module = module(moduleDeclaration = SyviRelModuleDefinition)
