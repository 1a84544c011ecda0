package app.di10

import app.navigation.flow.NavigationFlowManagerImpl
import org.koin.core.definition.Definition

/**
 * Definition pour NavigationFlowManagerImpl
 */
val ResultCacheDefinition: Definition<NavigationFlowManagerImpl<Any>> = {
    NavigationFlowManagerImpl<Any>()
}
