/*
 * Serves several unrelated callback roles, and each role reads the single target field as a
 * different type. The dismiss and drag callbacks cast it to ReviewHost, get treats it as a Context
 * supplier, onStateUpdate treats it as a listener set, and run treats it as an error handler. The
 * int constructor stores a HashSet, or a DefaultErrorHandler for kind 3. Calling a method whose
 * role does not match the stored object throws ClassCastException.
 */
package app.playcore.ipc;

import android.content.Context;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import errors.ErrorHandler;
import execution.Task;
import handling.DefaultErrorHandler;
import listeners.SplitInstallListener;
import logging.SdkLog;
import splitinstall.SplitInstallClient;
import splitinstall.SplitInstallEvent;
import surveys.ReviewHost;
import surveys.SurveyManager;
import tasks.FailureListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CallbackAdapter implements ValueSupplier, SwipeDismissBehavior.OnDismissListener, FailureListener {
    public Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onDismiss(View view) {
        ((ReviewHost) this.target).dismiss(0);
    }

    @Override
    public final void onFailure(Exception exc) {
        SdkLog.error("IBG-Surveys", "Showing Google Play In-app review failed",
                new Exception("GooglePlay in-app review flow request failed", exc));
    }

    @Override
    public final void onDragStateChanged(int state) {
        // Drag state 0 resumes the survey, states 1 and 2 pause it, and any other value does
        // nothing.
        if (state != 0) {
            if (state == 1 || state == 2) {
                SurveyManager.getInstance().pause(((ReviewHost) this.target).id);
            }
            return;
        }
        SurveyManager.getInstance().resume(((ReviewHost) this.target).id);
    }

    @Override
    public final Object get() {
        // Each call builds a new client from the Context that the wrapped supplier returns.
        Context context = (Context) ((ValueSupplier) this.target).get();
        return new SplitInstallClient(context);
    }

    /**
     * Synchronized, so updates passing through this adapter are delivered one at a time; each
     * listener receives the event in the set's iteration order.
     */
    public final synchronized void onStateUpdate(SplitInstallEvent splitInstallEvent) {
        Iterator<SplitInstallListener> iterator = ((Set) this.target).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateUpdate(splitInstallEvent);
        }
    }

    // Runs the task and falls back to the default when it yields null or fails.
    public final Object run(Task task, Object defaultValue) {
        try {
            Object value = task.execute();
            if (value == null) return defaultValue;
            return value;
        } catch (Exception e){
            ((ErrorHandler) this.target).report(e);
            return defaultValue;
        }
    }

    public CallbackAdapter(int kind) {
        if (kind != 3) {
            this.target = new HashSet<>();
            return;
        }
        this.target = new DefaultErrorHandler();
    }
}
