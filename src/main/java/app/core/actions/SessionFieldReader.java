/*
 * Reads a reflected field from a session, turning any access failure into a report and a null
 * result. The reporter is built once at class load as a CallbackAdapter targeting a
 * DefaultErrorReporter.
 */
package app.core.actions;

import com.instabug.library.model.session.CoreSession;

import java.lang.reflect.Field;

import app.playcore.ipc.CallbackAdapter;
import helpers.DefaultErrorReporter;
import reporting.ErrorReporter;

/**
 * Reads session fields via reflection, reporting access failures instead of throwing them.
 */
public abstract class SessionFieldReader {
    public static final CallbackAdapter errorReporter;

    static {
        CallbackAdapter adapter = new CallbackAdapter(3);
        adapter.target = new DefaultErrorReporter();
        errorReporter = adapter;
    }

    public static Object getSessionFieldValue(Field field, CoreSession obj) {
        Object value;
        CallbackAdapter callbackAdapter = errorReporter;
        callbackAdapter.getClass();
        try {
            // Field.get throws for an inaccessible field or wrong target; such an Exception
            // returns null, which callers cannot tell from a field holding null.
            value = field.get(obj);
        } catch (Exception e) {
            ((ErrorReporter) callbackAdapter.target).report(e);
            value = null;
        }
        return value;
    }
}
