package app.di10

import android.content.Context
import app.factory3.FactoryRegistry
import app.analytics4.AnalyticsFactory as SegmentAnalyticsWrapper
import com.segment.analytics.Analytics
import org.koin.core.definition.Definition
import task.tracking.SegmentTaskEventTracker

/**
 * AnalyticsTrackerDefinition
 * - Crée le SegmentTaskEventTracker à partir d'un SegmentAnalyticsWrapper
 */
val AnalyticsTrackerDefinition: Definition<SegmentTaskEventTracker> = {
    val analyticsWrapper = SegmentAnalyticsWrapper(
        Analytics.with(get<Context>())
    )
    SegmentTaskEventTracker(
        analytics = analyticsWrapper,
        taskEventBuilderProvider = get<FactoryRegistry>()
    )
}
