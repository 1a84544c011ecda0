/*
 * Holds a payload in two public fields, with type marking which constructor filled them: 0 for a
 * dismiss listener and EventData, 1 leaving both null. execute copies the EventData's key and
 * value into a new EventRecord stamped with TimeProvider.now() and saves it via EventManager. It
 * then updates the current SessionHolder if one exists, sets the settings' active flag to false
 * and saves the settings.
 */
package app.media;

import app.helpers.TimeProvider;

import java.io.Serializable;

import n60.EventManager;

import p60.EventData;
import p60.EventRecord;

import app.core.actions.SettingsManager;

import w60.SessionHolder;

public final class TrackingTask {

    public final int type;

    public Object first;
    public Serializable second;

    //constructor
    public TrackingTask(DialogDismissListener dialogDismissListener, EventData data) {

        type = 0;
        first = dialogDismissListener;
        second = data;
    }

    public TrackingTask() {

        type = 1;
    }

    public void execute() {

        EventManager.getInstance();
        // Needs second to hold the EventData set by the type 0 constructor.
        EventData data = (EventData) second;
        EventRecord record = new EventRecord();
        record.key = data.key;
        record.value = data.value;
        record.timestamp = TimeProvider.now();
        EventManager.save(record);
        if (SessionHolder.getInstance() != null)
            SessionHolder.getInstance().update();
        SettingsManager.getInstance().active = false;
        SettingsManager.getInstance().save();
    }

    @Override
    public String toString() {

        switch (type) {
            case 1:
                // Prints second and then first; with both fields still null from the constructor,
                // this gives "null - null".
                return (String) second + " - " + (String) first;
            default:
                return super.toString();
        }
    }
}
