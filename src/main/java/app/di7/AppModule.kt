/*
 * Builds a Koin module that registers BrandProvider as a singleton in the root scope, with the
 * shared ServiceDefinition instance as its factory. AppModuleInit is the module declaration. It
 * wraps that lambda in a BeanDefinition (imported under an alias) and passes the definition with
 * the registry to ObservableBuilder.create. It keeps the result for eager creation only when the
 * registry is flagged to create at start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di7

import app.brand.BrandProvider
import org.koin.dsl.module
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition as ObservableSource
import rx.factory.ObservableBuilder
import org.koin.core.module.Module as FactoryRegistry
import org.koin.core.registry.ScopeRegistry

object AppModule {

  val appModule = module(moduleDeclaration = AppModuleInit.instance)

  class AppModuleInit : (FactoryRegistry) -> Unit {
    override fun invoke(registry: FactoryRegistry) {
      val definition = ServiceDefinition.instance
      val key = ScopeRegistry.rootScopeQualifier
      val kind = Kind.Singleton
      ObservableSource(
        definition = definition,
        scopeQualifier = key,
        qualifier = null,
        primaryType = BrandProvider::class,
        kind = kind,
      ).let { factory ->
        ObservableBuilder.create(factory, registry)
      }.let { instanceFactory ->
        if (registry._createdAtStart) {
          // When the flag is off, this step is skipped and the created factory is not added to the
          // eager list.
          registry.eagerInstances.add(instanceFactory)
        }
      }
    }

    companion object {
      val instance = AppModuleInit()
    }
  }
}
