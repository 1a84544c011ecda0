package app.di10

import android.content.Context
import app.analytics4.AnalyticsFactory as SegmentAnalyticsWrapper
import com.segment.analytics.Analytics
import org.koin.core.definition.Definition
import tracking.SegmentMelreRioTracker

/**
 * AnalyticsEventsDefinition
 * - Crée le SegmentMelreRioTracker à partir d'un SegmentAnalyticsWrapper
 */
val AnalyticsEventsDefinition: Definition<SegmentMelreRioTracker> = {
    val analyticsWrapper = SegmentAnalyticsWrapper(
        Analytics.with(get<Context>())
    )
    SegmentMelreRioTracker(
        holder = analyticsWrapper
    )
}
