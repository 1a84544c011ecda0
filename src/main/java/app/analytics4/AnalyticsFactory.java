/*
 * Holds one Segment Analytics client built from an Android Context and exposes it under several
 * getter names.
 */
package app.analytics4;

import android.content.Context;

import com.segment.analytics.Analytics;

public final class AnalyticsFactory {

    public final Analytics analytics;

    public AnalyticsFactory(Analytics analytics) {
        this.analytics = analytics;
    }

    public static AnalyticsFactory create(Context context) {
        return new AnalyticsFactory(Analytics.with(context));
    }

    /**
     * Like provide, just delegates to create, so every call makes a new AnalyticsFactory rather
     * than returning a stored one.
     */
    public static AnalyticsFactory getInstance(Context context) {
        return create(context);
    }

    public static AnalyticsFactory provide(Context context) {
        return create(context);
    }

    // The names the trackers read the client under.

    public Analytics getClient() {
        // All four getters return this same field.
        return analytics;
    }

    public Analytics getSegment() {
        return analytics;
    }

    public Analytics getSegmentAnalytics() {
        return analytics;
    }

    public Analytics getAnalyticsClient() {
        return analytics;
    }
}
