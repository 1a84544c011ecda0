/*
 * Classifies a session start and builds the user-attribute metadata sent with a session.
 * resolveSessionType treats a start time of -1 as a background session. Otherwise, when stitching
 * is enabled, it compares the seconds since the last foreground time with the stitching timeout to
 * choose a new lead session or a stitched one. buildSessionMetadata keeps only user attributes
 * whose type is not 1 and returns null when none are left.
 */
package app.session3;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.core3.UserAttributesHelper;

import di.ServiceLocator;

import lazyinit.LazyValue;

import logging.SdkLogger;

import metadata.SessionMetadata;

import json.payload.SessionStartTime;
import json.payload.SessionType;

import app.preferences.PreferenceDelegate;

import reflection.PropertyRef;

import sessionconfig.SessionSettings;

import util.MapHolder;

@Instrumented
public final class SessionStateResolver implements SessionResolver {
    public final static SessionStateResolver instance = new SessionStateResolver();

    public final SessionType resolveSessionType(SessionStartTime startTime) {
        SessionType sessionType;

        long time = startTime.startTimeMicros;
        if (time == -1) {
            sessionType = SessionType.BACKGROUND_SESSION;
        } else {
            LazyValue coreDependencies = ServiceLocator.coreDependencies;
            SessionSettings settings = SessionSettings.INSTANCE;
            PreferenceDelegate stitchingEnabled = SessionSettings.stitchingEnabled;
            PropertyRef[] properties = SessionSettings.delegatedProperties;
            // If stitching is disabled this stays false, so every non-background start is reported
            // as STITCHED.
            boolean newSession = false;
            if ((Boolean) stitchingEnabled.getValue(settings, properties[0])) {
                // elapsed seconds since the last recorded foreground time
                if (settings.getLastForegroundTime() != -1) {
                    // Example: a start at 5,000,000 µs and a last foreground time of 2,000,000 µs
                    // give 3 seconds. With a timeout of 10 that session is stitched.
                    time = TimeUnit.MICROSECONDS.toSeconds(time - settings.getLastForegroundTime());
                } else {
                    // With no recorded foreground time, time becomes -1, which forces a new
                    // session in the check below.
                    time = settings.getLastForegroundTime();
                }
                // The comparison is strictly greater, so a gap exactly equal to the timeout still
                // stitches.
                if (time == -1 || time > ((Number) SessionSettings.stitchingTimeout.getValue(settings, properties[2])).intValue()) {
                    newSession = true;
                    SdkLogger.logInfo("IBG-Core", "started new billable session");
                } else {
                    SdkLogger.logInfo("IBG-Core", "session stitched");
                }
            }
            if (newSession) {
                sessionType = SessionType.SESSION_LEAD;
            } else {
                sessionType = SessionType.STITCHED;
            }
        }
        return sessionType;
    }

    public final SessionMetadata buildSessionMetadata() {
        HashMap map = UserAttributesHelper.getAllUserAttributes();
        MapHolder holder = new MapHolder(map);
        Object value = holder.map;
        HashMap filtered = new HashMap();
        HashMap attributes = (HashMap) value;
        // A null attribute map leaves the filtered map empty, and the method then returns null.
        if (value != null) {
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                String key = (String) entry.getKey();
                // Attributes whose type is 1 are left out of the metadata.
                if (UserAttributesHelper.getUserAttributeType(key) != 1) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
        }
        holder.map = filtered;
        Object current = holder.map;
        HashMap filteredMap = (HashMap) current;
        // Callers get null rather than metadata with an empty attribute map.
        if (!filteredMap.isEmpty()) {
            SessionMetadata metadata = new SessionMetadata();
            metadata.attributes = filteredMap;
            return metadata;
        }
        return null;
    }
}
