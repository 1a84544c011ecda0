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

/**
 * Declares the KPI, lookup and revenue chart bindings. Every one shares the same root and
 * singleton kind and passes a null qualifier, so each type is keyed by its class alone.
 */
object DomainModule : (mm0.a_2) -> Unit {
    override fun invoke(registry: mm0.a_2) {
        val root = pm0.b_2.e
        val singleton = im0.c_2.Singleton
        val categoryMidaLinLocalSource = ObservableBuilder.create(
            im0.a_2<CategoryMidaLinLocalSource>(root, CategoryMidaLinLocalSource::class, null, CategoryMidaLinLocalSourceFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.c
        // Read once and reused, so every definition below gets the same eager or lazy treatment.
        // When it is false, nothing is added to eagerInstances.
        val createdAtStart = registry.a
        if (createdAtStart) {
            eagerInstances.add(categoryMidaLinLocalSource)
        }
        val categoryMidaLinRemoteSource = ObservableBuilder.create(
            im0.a_2<CategoryMidaLinRemoteSource>(root, CategoryMidaLinRemoteSource::class, null, CategoryMidaLinRemoteSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(categoryMidaLinRemoteSource)
        }
        val flexibleKpisLocalSource = ObservableBuilder.create(
            im0.a_2<FlexibleKpisLocalSource>(root, FlexibleKpisLocalSource::class, null, FlexibleKpisLocalSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(flexibleKpisLocalSource)
        }
        val flexibleKpisRemoteSource = ObservableBuilder.create(
            im0.a_2<FlexibleKpisRemoteSource>(root, FlexibleKpisRemoteSource::class, null, FlexibleKpisRemoteSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(flexibleKpisRemoteSource)
        }
        val categoryMidaLinRepository = ObservableBuilder.create(
            im0.a_2<CategoryMidaLinRepository>(root, CategoryMidaLinRepository::class, null, CategoryMidaLinRepositoryFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(categoryMidaLinRepository)
        }
        // RewardsModule and TaskHistoryModule request LookupApi with a null qualifier. This
        // declaration's qualifier has to stay null to match those requests.
        val lookupApi = ObservableBuilder.create(
            im0.a_2<LookupApi>(root, LookupApi::class, null, LookupApiFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(lookupApi)
        }
        val flexibleKpisRepository = ObservableBuilder.create(
            im0.a_2<FlexibleKpisRepository>(root, FlexibleKpisRepository::class, null, FlexibleKpisRepositoryFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(flexibleKpisRepository)
        }
        val revenueChartLocalDataSource = ObservableBuilder.create(
            im0.a_2<RevenueChartLocalDataSource>(root, RevenueChartLocalDataSource::class, null, RevenueChartLocalDataSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(revenueChartLocalDataSource)
        }
        val revenueChartRemoteSource = ObservableBuilder.create(
            im0.a_2<RevenueChartRemoteSource>(root, RevenueChartRemoteSource::class, null, RevenueChartRemoteSourceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(revenueChartRemoteSource)
        }
        // Declared last. Entries reach eagerInstances in declaration order, so this one is queued
        // after the revenue chart local and remote sources.
        val revenueChartRepository = ObservableBuilder.create(
            im0.a_2<RevenueChartRepository>(root, RevenueChartRepository::class, null, RevenueChartRepositoryFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(revenueChartRepository)
        }
    }
}
