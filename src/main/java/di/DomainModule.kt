/*
 * Registers ten unqualified root-scope singletons: a local source, a remote source and a
 * repository for each of CategoryMidaLin, FlexibleKpis and RevenueChart, plus a LookupApi. Every
 * definition takes the same two steps. First, ObservableBuilder.create is called with a
 * BeanDefinition that names its provider object. Second, the result is added to eagerInstances if
 * the module has createdAtStart set. Declaration order carries no dependency meaning, because Koin
 * resolves a singleton's dependencies when its provider runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import app.lookup.LookupApi
import app.revenuechart.RevenueChartLocalDataSource
import app.revenuechart.RevenueChartRemoteSource
import datasource.categorypockpi.CategoryMidaLinLocalSource
import datasource.categorypockpi.CategoryMidaLinRemoteSource
import kpi.repository.CategoryMidaLinRepository
import kpi.repository.FlexibleKpisRepository
import kpi.repository.RevenueChartRepository
import midalin.flexible.FlexibleKpisLocalSource
import midalin.flexible.FlexibleKpisRemoteSource
import rx.factory.ObservableBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object DomainModule : (Module) -> Unit {
    override fun invoke(registry: Module) {
        val root = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        // The null qualifier means callers reach this definition with a plain
        // scope.get<CategoryMidaLinLocalSource>(). The factories in the other modules use the same
        // plain lookup for their unqualified types.
        val categoryMidaLinLocalSource = ObservableBuilder.create(
            BeanDefinition<CategoryMidaLinLocalSource>(root, CategoryMidaLinLocalSource::class, null, CategoryMidaLinLocalSourceProvider, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.eagerInstances
        // This value is read once and reused for every definition below. With createdAtStart false
        // none of the ten definitions is queued, and with it true all ten are.
        val createdAtStart = registry._createdAtStart
        if (createdAtStart) {
            eagerInstances.add(categoryMidaLinLocalSource)
        }
        val categoryMidaLinRemoteSource = ObservableBuilder.create(
            BeanDefinition<CategoryMidaLinRemoteSource>(root, CategoryMidaLinRemoteSource::class, null, CategoryMidaLinRemoteSourceProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(categoryMidaLinRemoteSource)
        }
        val flexibleKpisLocalSource = ObservableBuilder.create(
            BeanDefinition<FlexibleKpisLocalSource>(root, FlexibleKpisLocalSource::class, null, FlexibleKpisLocalSourceProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(flexibleKpisLocalSource)
        }
        val flexibleKpisRemoteSource = ObservableBuilder.create(
            BeanDefinition<FlexibleKpisRemoteSource>(root, FlexibleKpisRemoteSource::class, null, FlexibleKpisRemoteSourceProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(flexibleKpisRemoteSource)
        }
        val categoryMidaLinRepository = ObservableBuilder.create(
            BeanDefinition<CategoryMidaLinRepository>(root, CategoryMidaLinRepository::class, null, CategoryMidaLinRepositoryProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(categoryMidaLinRepository)
        }
        // LookupApi is declared among the KPI definitions, but the rewards and task-history
        // repository factories also request it without a qualifier. Removing or qualifying it here
        // would make those lookups throw when those repositories are created.
        val lookupApi = ObservableBuilder.create(
            BeanDefinition<LookupApi>(root, LookupApi::class, null, LookupApiProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(lookupApi)
        }
        val flexibleKpisRepository = ObservableBuilder.create(
            BeanDefinition<FlexibleKpisRepository>(root, FlexibleKpisRepository::class, null, FlexibleKpisRepositoryProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(flexibleKpisRepository)
        }
        val revenueChartLocalDataSource = ObservableBuilder.create(
            BeanDefinition<RevenueChartLocalDataSource>(root, RevenueChartLocalDataSource::class, null, RevenueChartLocalDataSourceProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(revenueChartLocalDataSource)
        }
        val revenueChartRemoteSource = ObservableBuilder.create(
            BeanDefinition<RevenueChartRemoteSource>(root, RevenueChartRemoteSource::class, null, RevenueChartRemoteSourceProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(revenueChartRemoteSource)
        }
        // This is the last definition. Adding a new one needs both the create call and its own
        // createdAtStart check; without the check, the new singleton is never created eagerly.
        val revenueChartRepository = ObservableBuilder.create(
            BeanDefinition<RevenueChartRepository>(root, RevenueChartRepository::class, null, RevenueChartRepositoryProvider, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(revenueChartRepository)
        }
    }
}
