/*
 * Serialises WorkSpecRecord objects into a JSONArray of compact objects with short keys, one
 * object per record in list order. Name, dmus, user data, state and retry rate are always written.
 * The other fields are written only when they hold a value, using -1 or null to mean "absent". A
 * record's session log is nested under "sl" only when the serializer was built with non-null
 * settings.
 */
package json;

import android.annotation.SuppressLint;

import records.SessionLog;
import records.WorkSpecRecord;

import helpers.Settings;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE"})
public final class WorkSpecJsonSerializer implements JsonArraySerializer {
    public final Settings settings;

    public WorkSpecJsonSerializer(Settings settings2) {
        this.settings = settings2;
    }

    @Override
    public final JSONArray serialize(List workSpecList) throws JSONException {
        JSONArray jArray = new JSONArray();
        Iterator iterator = workSpecList.iterator();
        while (iterator.hasNext()) {
            // Each list element is cast to WorkSpecRecord, so any other type throws
            // ClassCastException.
            WorkSpecRecord data = (WorkSpecRecord) iterator.next();
            JSONObject jObject = new JSONObject();
            jObject.put("n", data.name);
            jObject.put("dmus", data.dmus);
            long j = data.lastDelivered;
            long j2 = data.sendDeadline;
            // The two timestamps are written together or not at all: lastDelivered 1000 with
            // sendDeadline -1 writes neither ldd nor sdd.
            if (!(j == -1 || j2 == -1)) {
                jObject.put("ldd", j);
                jObject.put("sdd", j2);
            }
            jObject.put("ud", data.userData);
            jObject.put("st", data.state);
            jObject.put("rr", data.retryRate);
            int i = data.batteryLevel;
            // -1 marks an unknown battery level, which leaves the "bl" key out.
            if (i != -1) {
                jObject.put("bl", i);
            }
            String str2 = data.channelName;
            // Null strings and a null Boolean are skipped, so absent values leave no key at all.
            if (str2 != null) {
                jObject.put("cn", str2);
            }
            String str3 = data.sentAt;
            if (str3 != null) {
                jObject.put("snt", str3);
            }
            String str4 = data.owner;
            if (str4 != null) {
                jObject.put("o", str4);
            }
            String str5 = data.moduleName;
            if (str5 != null) {
                jObject.put("mn", str5);
            }
            Boolean bool = data.passwordSet;
            if (bool != null) {
                jObject.put("pws", bool);
            }
            SessionLog sessionLog = data.sessionLog;
            // The settings object is only checked for null here; its contents are not read.
            if (sessionLog != null && this.settings != null) {
                String str6 = sessionLog.type;
                Map map = sessionLog.settings;
                JSONObject jSessionLogObject = new JSONObject();
                jSessionLogObject.put("dmus", sessionLog.dmus);
                jSessionLogObject.put("st", sessionLog.state);
                if (str6 != null) {
                    jSessionLogObject.put("t", str6);
                }
                if (map != null) {
                    JSONObject jSettingsObject = new JSONObject();
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Each settings value is wrapped in a one-element array under its key, so
                        // {"mode": 2} becomes {"mode": [2]}. Keys are cast to String.
                        JSONArray jArray2 = new JSONArray();
                        jArray2.put(entry.getValue());
                        jSettingsObject.put((String) entry.getKey(), jArray2);
                    }
                    jSessionLogObject.put("stgs", jSettingsObject);
                }
                jObject.put("sl", jSessionLogObject);
            }
            jArray.put(jObject);
        }
        return jArray;
    }
}
