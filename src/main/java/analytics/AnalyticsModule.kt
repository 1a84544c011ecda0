/*
 * Registers the analytics singles in one Koin module. Most trackers take an injected dependency
 * plus an analytics client from AnalyticsFactory, and other trackers are built by named definition
 * functions. Each single is built on first request and then shared, so every consumer of a type
 * gets the same tracker.
 */
package analytics

import android.content.Context
import app.analytics.provider.PlanPocVisitEventBuilderProvider
import app.analytics4.AnalyticsFactory
import app.analytics5.SegmentTabInteractionTracker
import app.analytics5.SegmentTaskHistoryTracker
import app.analytics5.TabInteractionTracker
import app.analytics5.TaskHistoryTracker
import app.analytics6.AnalyticsTracker
import app.analytics6.AnalyticsTrackerImpl
import app.di10.AnalyticsEventsDefinition
import app.di10.AnalyticsTrackerDefinition
import app.di10.CacheStoreDefinition
import app.di5.TrackingDefinition
import app.endvisit.factory.EndVisitEventBuilderProvider
import app.factory.CommonEventBuilderProvider
import app.factory.DefaultModelFactory
import app.factory.ModelFactory
import app.factory2.ComponentFactory
import app.factory3.FactoryRegistry
import app.poc.analytics.VisitTracker
import org.koin.dsl.module
import task.tracking.TaskEventTracker
import tracking.MelreRioEvents
import app.analytics.events.AnalyticsEvents
import app.analytics.events.GalriBexAnalytics
import app.navanalytics.BottomNavigationAnalyticsEvents
import app.analytics7.SegmentZalbeRenTracker
import app.analytics7.ZalbeRenTracker
import app.poc.analytics.GalriBexTracker
import app.poc.analytics.GalriBexTrackerImpl
import app.poc.analytics.PocDetailsTracker
import app.poc.analytics.PocDetailsTrackerImpl
import app.poc.analytics.RouteOfDayAnalytics
import app.poc.analytics.RouteOfDayTracker

/**
 * The analytics definitions that no other module holds: the event builder providers the trackers
 * are built with, the task builder registry, and the task, justification and visit trackers, and the
 * order, task history and tab trackers of the orders and task history screens.
 */
val analyticsModule = module {
    // These builder providers are registered by their concrete types, so the trackers' get() calls
    // can find them.
    single { ComponentFactory() }
    single { PlanPocVisitEventBuilderProvider() }
    single { EndVisitEventBuilderProvider() }
    single { CommonEventBuilderProvider() }
    single<ModelFactory> { DefaultModelFactory() }
    // Each tracker calls AnalyticsFactory.create again, and this module does not share one client
    // between them.
    single<AnalyticsEvents> { GalriBexAnalytics(get(), AnalyticsFactory.create(get())) }
    single { BottomNavigationAnalyticsEvents(AnalyticsFactory.provide(get())) }
    single<ZalbeRenTracker> { SegmentZalbeRenTracker(get(), AnalyticsFactory.create(get())) }
    // These definitions are passed as functions instead of inline blocks, and Koin calls each one
    // when its type is first requested.
    single<FactoryRegistry>(definition = CacheStoreDefinition)
    single<TaskEventTracker>(definition = AnalyticsTrackerDefinition)
    single<MelreRioEvents>(definition = AnalyticsEventsDefinition)
    // The cast is checked at resolution, so the definition's result must implement VisitTracker or
    // resolution throws.
    single<VisitTracker> { TrackingDefinition(this, it) as VisitTracker }
    single<AnalyticsTracker> {
        // One client is made and passed into all three client slots, so this tracker sends
        // everything through that single instance. Resolving it needs a Context in Koin.
        val client = AnalyticsFactory.create(get<Context>())
        AnalyticsTrackerImpl(get(), client, get(), client, get(), client)
    }
    single<TaskHistoryTracker> { SegmentTaskHistoryTracker(get(), AnalyticsFactory.create(get())) }
    single<TabInteractionTracker> { SegmentTabInteractionTracker(get(), AnalyticsFactory.create(get())) }
    single<RouteOfDayTracker> { RouteOfDayAnalytics(get(), AnalyticsFactory.create(get())) }
    single<PocDetailsTracker> { PocDetailsTrackerImpl(get(), AnalyticsFactory.create(get())) }
    single<GalriBexTracker> { GalriBexTrackerImpl(get(), AnalyticsFactory.create(get())) }
    // This registers a client under its own type for consumers that ask for it directly, separate
    // from the clients the trackers above build.
    single { AnalyticsFactory.create(get()) }
}
