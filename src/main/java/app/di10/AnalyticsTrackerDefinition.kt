package app.di10

import android.content.Context
import app.factory3.FactoryRegistry
import app.factory3.SegmentAnalyticsWrapper
import com.segment.analytics.Analytics
import org.koin.core.definition.Definition
import task.tracking.SegmentTaskEventTracker

/**
 * AnalyticsTrackerDefinition
 * - Crée le SegmentTaskEventTracker à partir d'un SegmentAnalyticsWrapper
 */
val AnalyticsTrackerDefinition: Definition<SegmentTaskEventTracker> = {
    val analyticsWrapper = SegmentAnalyticsWrapper(
        segmentAnalytics = Analytics.with(get<Context>())
    )
    SegmentTaskEventTracker(
        analytics = analyticsWrapper,
        taskEventBuilderProvider = get<FactoryRegistry>()
    )
}
