package app.analytics4;

import android.content.Context;

import com.segment.analytics.b_2;

public final class AnalyticsFactory {

    public final b_2 analytics;

    public AnalyticsFactory(b_2 analytics) {
        this.analytics = analytics;
    }

    /**
     * The only path that takes a Context. The constructor needs an existing instance.
     */
    public static AnalyticsFactory create(Context context) {
        return new AnalyticsFactory(b_2.h(context));
    }
}
