/*
 * Holds the launch state that the launch tasks read and write under the tracker's lock. It begins
 * as a cold launch with no start recorded, and its constructor opens the app creation stage that
 * the create task later closes.
 */
package app.launch;

import android.annotation.SuppressLint;

import java.util.HashMap;

import session.SessionData;

import stages.LaunchStage;
import stages.LaunchStageData;

/**
 * Holds the app launch tracking state.
 */
public final class AppLaunchState {
    public boolean isColdStart = true;
    public boolean canRecordStart = true;
    public boolean isStartRecorded = false;
    public boolean isSessionActive;
    public SessionData currentSession;
    public final HashMap<LaunchStage, LaunchStageData> appLaunchStages = new HashMap<LaunchStage, LaunchStageData>();
    public boolean isFirstStart = false;
    public int activityStartCount = 0;

    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public AppLaunchState() {
        // The app creation stage begins when this state is created
        LaunchStageData appCreationStage = new LaunchStageData();
        // Wall-clock start in microseconds, made from milliseconds, so it has only millisecond
        // precision; e.g. 5 ms becomes 5000 µs.
        appCreationStage.startTimestampMicros = System.currentTimeMillis() * 1000L;
        // Monotonic start in microseconds; the division truncates, e.g. 2,500,999 ns gives 2,500
        // µs.
        appCreationStage.startMicros = System.nanoTime() / 1000L;
        appLaunchStages.put(LaunchStage.APP_CREATION, appCreationStage);
    }
}
