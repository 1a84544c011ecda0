package app.di10

import app.factory3.FactoryRegistryImpl
import org.koin.core.definition.Definition

/**
 * Definition pour FactoryRegistryImpl
 */
val CacheStoreDefinition: Definition<FactoryRegistryImpl> = {
    FactoryRegistryImpl()
}
