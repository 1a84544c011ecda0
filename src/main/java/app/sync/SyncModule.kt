/*
 * Koin module that registers the task overview use case, the overview view model, an analytics
 * tracker and a named sync repository. Everything except the view model is a singleton, and Koin
 * resolves each constructor argument through get().
 */
package app.sync

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.analytics2.SegmentAnalyticsTracker
import app.fragments.OverviewViewModel
import com.priratra.ontap.routeoverview.sync.SyncTaskOverviewRepository
import app.analytics4.AnalyticsFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import routeoverview.tasks.GetTaskOverviewContract
import routeoverview.tasks.GetTaskOverviewUseCase
import sync.repository.SyncRepository

val syncModule: Module =
    module {
        single<GetTaskOverviewContract> { GetTaskOverviewUseCase(get(), get()) }
        viewModel { OverviewViewModel(get()) }
        single<AnalyticsTracker> {
            // Resolved from the application context before the other dependency.
            val instance = AnalyticsFactory.create(get<Context>())
            SegmentAnalyticsTracker(get(), instance)
        }

        // Registered under a name, so consumers must ask for SyncRepository with this same
        // qualifier to receive it.
        single<SyncRepository>(named("SyncTaskOverviewRepository")) {
            SyncTaskOverviewRepository(
                taskOverviewLocalDataSource = get(),
                taskOverviewRemoteDataSource = get(),
            )
        }
    }
