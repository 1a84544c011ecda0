package app.di7

import app.brand.BrandProvider
import app.ui2.ComposeUtils
import definition.Kind
import definition.ObservableSource
import rx.factory.ObservableBuilder
import registry.FactoryRegistry
import scoperegistry.ScopeRegistry

object AppModule {

  /**
   * Built once, the first time AppModule is accessed.
   */
  val appModule = ComposeUtils.buildModule(AppModuleInit.instance)

  class AppModuleInit : (FactoryRegistry) -> Unit {
    override fun invoke(registry: FactoryRegistry) {
      val definition = ServiceDefinition.instance
      val key = ScopeRegistry.defaultScopeQualifier
      val kind = Kind.Singleton
      // Registers FeatureBrandProvider as a singleton under BrandProvider and the default scope
      // qualifier.
      ObservableSource(
        definition = definition,
        key = key,
        scope = null,
        qualifier = BrandProvider::class,
        kind = kind,
      ).let { factory ->
        ObservableBuilder.create(factory, registry)
      }.let { instanceFactory ->
        if (registry.createdAtStart) {
          // The instance is queued for eager creation only when the registry is created at start.
          registry.eagerInstances.add(instanceFactory)
        }
      }
    }

    companion object {
      val instance = AppModuleInit()
    }
  }
}
