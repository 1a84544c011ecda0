/*
 * Builds option maps seeded from a shared defaults table, with every option getter delegating to
 * defaultOptions, and turns lists holding AnalyticsEvent wrappers into lists of their Properties
 * maps.
 */
package app.analytics4;

import app.collection.PropertyMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PayloadUtils {

    /**
     * Public and mutable, so any change here shows up in later defaultOptions results.
     */
    public static final HashMap defaults = new HashMap();

    static {
        defaults.put("version", "7.4.1");
        defaults.put("language", "java");
    }

    public static PropertyMap defaultOptions() {
        // Built fresh per call from the current contents of defaults.
        PropertyMap options = new PropertyMap(3);
        options.putAll(defaults);
        return options;
    }

    // The names the trackers ask for the same default options under.

    public static PropertyMap create() {
        return defaultOptions();
    }

    public static PropertyMap createOptions() {
        return defaultOptions();
    }

    public static PropertyMap options() {
        return defaultOptions();
    }

    public static PropertyMap defaults() {
        return defaultOptions();
    }

    // replaces wrapped events with their value maps, recursing into nested lists
    public static List<?> unwrap(List<?> entries) {

        // Null returns null rather than an empty list.
        if (entries == null) return entries;

        List<Object> list = new ArrayList<>();

        for (Object entry : entries) {

            // E.g. [trackEvent, [pageEvent, "x"]] gives [trackMap, [pageMap, "x"]]; the input list
            // stays as it was.
            if (entry instanceof List) {
                list.add(unwrap((List) entry));
            } else if (entry instanceof AnalyticsEvent) {
                AnalyticsEvent prototype = (AnalyticsEvent) entry;
                list.add(prototype.getEvent());
            } else {
                list.add(entry);
            }
        }

        return list;
    }
}
