package e00

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

/**
 * The factory-kind counterpart of rx.factory.ObservableBuilder: each resolution of the definition
 * builds a new instance, so it is indexed in the module but never queued for eager creation.
 */
object FactoryDefinitions {
    @OptIn(KoinInternalApi::class)
    fun <T> declare(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
