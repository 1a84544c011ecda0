/*
 * Binds the six tracker interfaces as Koin singletons, each built by a definition from app.di5
 * that receives the scope and the call's parameters.
 */
package logging

import app.analytics.tracking.ScreenVisitTracker
import app.di5.ClientStoreDefinition
import app.di5.ContextServiceDefinition
import app.di5.DeviceInfoDefinition
import app.di5.PreferencesDefinition
import app.di5.SettingsDefinition
import app.di5.StorageDefinition
import org.koin.dsl.module
import poc.analytics.MetricsKpiEvents
import poc.analytics.MidaLinFullyViewedSink
import poc.analytics.MidaLinViewedSink
import poc.analytics.MidaLinVolumeViewedSink
import poc.analytics.PocSectionExpandedEvents

/**
 * The screen, session, KPI and section event trackers.
 */
val loggingModule = module {
    // Each cast is checked only when Koin first builds that single, so a definition returning
    // another type fails with ClassCastException at its first resolution, not at module load.
    single<ScreenVisitTracker> { ClientStoreDefinition(this, it) as ScreenVisitTracker }
    single<MidaLinVolumeViewedSink> { ContextServiceDefinition(this, it) as MidaLinVolumeViewedSink }
    single<MidaLinViewedSink> { DeviceInfoDefinition(this, it) as MidaLinViewedSink }
    single<MetricsKpiEvents> { PreferencesDefinition(this, it) as MetricsKpiEvents }
    single<PocSectionExpandedEvents> { SettingsDefinition(this, it) as PocSectionExpandedEvents }
    single<MidaLinFullyViewedSink> { StorageDefinition(this, it) as MidaLinFullyViewedSink }
}
