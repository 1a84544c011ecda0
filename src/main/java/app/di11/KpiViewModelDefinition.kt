package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.featureflags.FeatureFlags
import app.performance.PerformanceViewModel
import app.profile.usecases.GetCategoriesWithUserKpisUseCase
import app.profile.usecases.GetUserKpisUseCase
import app.profile.usecases.ListRangeCopier
import app.dashboard2.SyviRelModel
import app.charts.KpiCategory as Category
import app.profile.usecases.PerformanceLastUpdateProvider
import app.tracking.ProfileEvents
import sync2.SyncManager
import org.koin.core.qualifier.named

/**
 * Two ListRangeCopier bindings share one type, and the string argument is the only thing that
 * tells them apart. categoryKpiCopier and syviRelCopier must keep these distinct strings.
 * parametersHolder is not read, and the arguments follow the PerformanceViewModel constructor
 * order.
 */
internal val KpiViewModelDefinition: Function2<Scope, ParametersHolder, PerformanceViewModel> =
    { scope, parametersHolder ->

    val getUserKpisUseCase: GetUserKpisUseCase =
        scope.get<GetUserKpisUseCase>()

    val getCategoriesWithUserKpisUseCase: GetCategoriesWithUserKpisUseCase =
        scope.get<GetCategoriesWithUserKpisUseCase>()

    val profileEvents: ProfileEvents = scope.get<ProfileEvents>()

    val featureFlags: FeatureFlags = scope.get<FeatureFlags>()

    val lastUpdateProvider: PerformanceLastUpdateProvider =
        scope.get<PerformanceLastUpdateProvider>()

    val syncManager: SyncManager = scope.get<SyncManager>()

    val categoryKpiCopier: ListRangeCopier<Category> = scope.get(
        ListRangeCopier::class,
        named("CategoryKpiModel")
    )

    val syviRelCopier: ListRangeCopier<SyviRelModel> = scope.get(
        ListRangeCopier::class,
        named("SyviRelModel")
    )

    PerformanceViewModel(
        getUserKpisUseCase,
        getCategoriesWithUserKpisUseCase,
        profileEvents,
        featureFlags,
        lastUpdateProvider,
        syncManager,
        categoryKpiCopier,
        syviRelCopier
    )
}
