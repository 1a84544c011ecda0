package app.di11

import app.featureflags.FeatureFlags
import app.performance.PerformanceViewModel
import app.profile.usecases.GetCategoriesWithUserKpisUseCase
import app.profile.usecases.GetUserKpisUseCase
import app.profile.usecases.ListRangeCopier
import app.profile.usecases.PerformanceLastUpdateProvider
import app.tracking.ProfileEvents
import sync2.SyncManager

/**
 * Two ListRangeCopier bindings share one type, and the string argument is the only thing that
 * tells them apart. categoryKpiCopier and syviRelCopier must keep these distinct strings.
 * parametersHolder is not read, and the arguments follow the PerformanceViewModel constructor
 * order.
 */
internal val KpiViewModelDefinition: Function2<qm0.i_2, nm0.a_2, PerformanceViewModel> =
    { scope, parametersHolder ->

    val getUserKpisUseCase: GetUserKpisUseCase =
        scope.a(null, GetUserKpisUseCase::class, null)

    val getCategoriesWithUserKpisUseCase: GetCategoriesWithUserKpisUseCase =
        scope.a(null, GetCategoriesWithUserKpisUseCase::class, null)

    val profileEvents: ProfileEvents = scope.a(null, ProfileEvents::class, null)

    val featureFlags: FeatureFlags = scope.a(null, FeatureFlags::class, null)

    val lastUpdateProvider: PerformanceLastUpdateProvider =
        scope.a(null, PerformanceLastUpdateProvider::class, null)

    val syncManager: SyncManager = scope.a(null, SyncManager::class, null)

    val categoryKpiCopier: ListRangeCopier = scope.a(
        null,
        ListRangeCopier::class,
        com.google.gson.internal.g_2.h("CategoryKpiModel")
    )

    val syviRelCopier: ListRangeCopier = scope.a(
        null,
        ListRangeCopier::class,
        com.google.gson.internal.g_2.h("SyviRelModel")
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
