/*
 * Schedules and cancels exact AlarmManager wake-ups for a work id string, each keyed by an integer
 * system id. scheduleAlarm reuses the system id already stored in the SystemIdInfo table for that
 * work id. Otherwise it takes the next value of a counter kept in the preference table, advances
 * the counter and records the new mapping before setting the alarm. The PendingIntent request code
 * is that system id, which is how cancelAlarm finds the same intent again.
 */
package alarm;

import logging.Logger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import workmanager.WorkManagerHost;

import workmodel.Preference;
import workmodel.PreferenceDao;
import workmodel.PreferenceDaoBase;
import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao;

import workutils.AlarmIdLock;

public final class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * j goes to setExact with type 0, which is AlarmManager.RTC_WAKEUP, so it is a wall-clock time
     * in milliseconds since the epoch.
     */
    public static void scheduleAlarm(Context context, WorkManagerHost workManagerHost, String str, long j) {
        int nextAlarmManagerId;
        WorkDatabase workDatabase = workManagerHost.workDatabase;
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(str);
        if (systemIdInfo != null) {
            // The old alarm is cancelled before the same request code is set again, so the work id
            // keeps its system id and only the trigger time changes.
            cancelAlarm(systemIdInfo.systemId, context, str);
            int i = systemIdInfo.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent service = PendingIntent.getService(context, i, a_2.a(context, str), 201326592); // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            // Without an AlarmManager the method returns without scheduling anything.
            if (alarmManager != null) {
                alarmManager.setExact(0, j, service);
                return;
            }
            return;
        }
        // The class-level lock serialises reading and advancing the counter within this process,
        // so two callers cannot take the same id.
        synchronized (AlarmIdLock.class) {
            workDatabase.beginTransaction();
            try {
                Long longValue = ((PreferenceDao) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
                if (longValue != null) {
                    nextAlarmManagerId = longValue.intValue();
                } else {
                    nextAlarmManagerId = 0;
                }
                // The stored value is the id used, and the stored value moves one ahead with
                // wrap-around: stored 7 gives id 7 and stores 8, stored Integer.MAX_VALUE gives
                // that id and stores 0, and nothing stored gives id 0 and stores 1.
                int i2 = Integer.MAX_VALUE;
                if (nextAlarmManagerId == i2) {
                    i2 = 0;
                } else {
                    i2 = nextAlarmManagerId + 1;
                }
                PreferenceDaoBase preferenceDao = workDatabase.preferenceDao();
                Preference preference = new Preference(i2, "next_alarm_manager_id");
                PreferenceDao preferenceDao2 = (PreferenceDao) preferenceDao;
                preferenceDao2.insertPreference(preference);
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        // Storing the mapping sends later calls for the same work id into the reuse branch above.
        SystemIdInfo systemIdInfo2 = new SystemIdInfo(str, nextAlarmManagerId);
        RoomDatabase roomDatabase2 = systemIdInfoDao.database;
        roomDatabase2.assertNotSuspendingTransaction();
        roomDatabase2.beginTransaction();
        try {
            systemIdInfoDao.insertionAdapter.insert(systemIdInfo2);
            roomDatabase2.setTransactionSuccessful();
        } finally {
            roomDatabase2.endTransaction();
        }
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service2 = PendingIntent.getService(context, nextAlarmManagerId, a_2.a(context, str), 201326592); // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        if (alarmManager2 != null) {
            alarmManager2.setExact(0, j, service2);
        }
    }

    public static void cancelAlarm(int i, Context context, String str) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service = PendingIntent.getService(context, i, a_2.a(context, str), 603979776); // FLAG_NO_CREATE | FLAG_IMMUTABLE
        // With FLAG_NO_CREATE the lookup returns null when no matching intent exists, and then
        // nothing is logged or cancelled.
        if (service != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", str, Integer.valueOf(i)), new Throwable[0]);
            alarmManager.cancel(service);
        }
    }
}
