/*
 * Builds one Koin module and fills it with every network service factory.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module

object NetworkModuleHolder {

    val module: Module = module {
        NetworkModuleDefinition(this)
    }

}
