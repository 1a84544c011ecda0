/*
 * Registers a Koin module that wires one performance tracker, two task-related use cases and the
 * QuateRix view model. Constructor arguments are resolved by type through get().
 */
package di3

import app.analytics3.PerformanceEventTracker
import app.analytics3.SegmentPerformanceEventTracker
import app.quaterix.ui.QuateRixViewModel
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.usecases.GetSyviRelByCategoryUseCase
import app.syvirel.GetSyviRelByCategoryUseCaseImpl
import app.usecases.HasTasksTodayUseCase
import app.syvirel.HasTasksTodayUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel

object ModuleHolder {

    val module = org.koin.dsl.module {
        // Trackers and use cases
        single<PerformanceEventTracker> {
            // The analytics argument comes from calling create on AnalyticsFactory, imported here
            // under another name, with a dependency Koin resolves by type.
            SegmentPerformanceEventTracker(
                routePlanningEventBuilderProvider = get(),
                analytics = PocsWithoutOrdersEventBuilderProvider.create(get())
            )
        }

        // A single definition yields one shared instance per Koin container, created on first
        // request.
        single<GetSyviRelByCategoryUseCase> {
            GetSyviRelByCategoryUseCaseImpl(repository = get())
        }

        single<HasTasksTodayUseCase> {
            HasTasksTodayUseCaseImpl(
                taskLocalDataSource = get(),
                authCache = get()
            )
        }

        // ViewModels
        viewModel {
            // viewModel scopes a new instance to each owner. Resolution fails at runtime if no
            // loaded module provides quateRixAnalyticsEvents.
            QuateRixViewModel(
                getSyviRelByCategoryUseCase = get(),
                hasTasksTodayUseCase = get(),
                quateRixAnalyticsEvents = get()
            )
        }
    }
}
