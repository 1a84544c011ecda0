/*
 * Receives fragment lifecycle callbacks and fans each one out to three sinks. It records a user
 * step through UserStepTracker.logFragmentEvent, logs an event through EventLogger, and pushes a
 * FragmentState to ReportManager. All callbacks read shared state on the ActivityTracker
 * singleton: its weak activityRef, its fragmentRef and its tabListenerRegistry. The resume
 * callback stores the fragment in fragmentRef and the pause callback clears it. The view-created
 * callback registers tab listeners under the fragment's class name, and the detach callback
 * removes the listeners stored under that same key. Fragments that are null or that
 * ActivityTracker.shouldIgnore accepts are skipped entirely.
 */
package app.chat;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.ReportManager;
import app.integers.EventLogger;

/** Records fragment lifecycle events as user steps and logged events. */
public final class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
    // Fragment attached.
    @Override
    public final void a(Fragment fragment) {
        // A null fragment does nothing beyond this getClass call, which throws only if the
        // singleton itself is null.
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.shouldIgnore(fragment)) {
            // The activity is held weakly and may already be collected. In that case only the user
            // step is skipped, while the event log and the state update below still happen.
            Reference reference = activityTracker.activityRef;
            if (reference != null && reference.get() != null) {
                Activity activity = (Activity) activityTracker.activityRef.get();
                if (ActivityTracker.isUserTrackingEnabled()) {
                    // The user step is keyed by fully qualified class names for both the fragment
                    // and its host activity.
                    UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_ATTACHED");
                }
            }
            if (ActivityTracker.isEventLoggingEnabled()) {
                // The event carries the fragment's simple name and its fully qualified name, so
                // one class appears in both short and full form.
                EventLogger.getInstance().log("FRAGMENT_ATTACHED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            }
            // The report state is updated even when both tracking flags are off.
            ReportManager.getInstance().updateState(FragmentState.ATTACHED);
        }
    }

    // Fragment detached.
    @Override
    public final void b(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.shouldIgnore(fragment)) {
            Reference reference = activityTracker.activityRef;
            if (reference != null && reference.get() != null) {
                Activity activity = (Activity) activityTracker.activityRef.get();
                if (ActivityTracker.isUserTrackingEnabled()) {
                    UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_DETACHED");
                }
            }
            if (ActivityTracker.isEventLoggingEnabled()) {
                EventLogger.getInstance().log("FRAGMENT_DETACHED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            }
            // Listeners are removed under the fragment's fully qualified class name, the same key
            // g uses when adding them. A null registry throws at the getClass call.
            TabListenerRegistry tabListenerRegistry = activityTracker.tabListenerRegistry;
            tabListenerRegistry.getClass();
            tabListenerRegistry.removeListeners(fragment.getClass().getName());
            // The detach state is pushed only after the listeners for this fragment class are
            // gone.
            ReportManager.getInstance().updateState(FragmentState.DETACHED);
        }
    }

    // Fragment paused.
    @Override
    public final void c(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.shouldIgnore(fragment)) {
            // fragmentRef stays null from this pause until the next resume stores a fragment
            // again.
            activityTracker.fragmentRef = null;
            Reference reference = activityTracker.activityRef;
            if (reference != null && reference.get() != null) {
                Activity activity = (Activity) activityTracker.activityRef.get();
                if (ActivityTracker.isUserTrackingEnabled()) {
                    UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_PAUSED");
                }
            }
            if (ActivityTracker.isEventLoggingEnabled()) {
                EventLogger.getInstance().log("FRAGMENT_PAUSED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            }
            ReportManager.getInstance().updateState(FragmentState.PAUSED);
        }
    }

    // Fragment resumed.
    @Override
    public final void d(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
            return;
        }
        if (ActivityTracker.shouldIgnore(fragment)) {
            return;
        }
        // A weak reference lets the resumed fragment be garbage collected while it is still
        // recorded as the current fragment.
        activityTracker.fragmentRef = new WeakReference(fragment);
        Reference activityRef = activityTracker.activityRef;
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            if (ActivityTracker.isUserTrackingEnabled()) {
                // The user step always uses FRAGMENT_RESUMED, even for a DialogFragment, because
                // only the logged event name below is specialised.
                UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_RESUMED");
            }
        }
        String simpleName = "FRAGMENT_RESUMED";
        // An event is logged only when getUserVisibleHint is true. A visible DialogFragment logs
        // DIALOG_FRAGMENT_RESUMED and any other visible fragment logs FRAGMENT_RESUMED.
        if (ActivityTracker.isEventLoggingEnabled() && fragment.getUserVisibleHint()) {
            if (fragment instanceof DialogFragment) {
                simpleName = "DIALOG_FRAGMENT_RESUMED";
            }
            EventLogger.getInstance().log(simpleName, fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        // The fragment's own activity goes to ActivityTracker.setActivity only after the step
        // above has been logged against the previous activityRef. A fragment that is not attached
        // to an activity leaves the tracked activity untouched.
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            ActivityTracker.setActivity(activity2);
        }
        ReportManager.getInstance().updateState(FragmentState.RESUMED);
        // The referrer is set last, so it holds the class name of the most recently resumed
        // fragment that was not ignored.
        ActivityNameHolder.getInstance().referrer = fragment.getClass().getName();
    }

    // Fragment started.
    @Override
    public final void e(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.shouldIgnore(fragment)) {
            Reference reference = activityTracker.activityRef;
            if (reference != null && reference.get() != null) {
                Activity activity = (Activity) activityTracker.activityRef.get();
                if (ActivityTracker.isUserTrackingEnabled()) {
                    UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STARTED");
                }
            }
            if (ActivityTracker.isEventLoggingEnabled()) {
                EventLogger.getInstance().log("FRAGMENT_STARTED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            }
            ReportManager.getInstance().updateState(FragmentState.STARTED);
        }
    }

    // Fragment stopped.
    @Override
    public final void f(Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.shouldIgnore(fragment)) {
            Reference reference = activityTracker.activityRef;
            if (reference != null && reference.get() != null) {
                Activity activity = (Activity) activityTracker.activityRef.get();
                if (ActivityTracker.isUserTrackingEnabled()) {
                    UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STOPPED");
                }
            }
            if (ActivityTracker.isEventLoggingEnabled()) {
                EventLogger.getInstance().log("FRAGMENT_STOPPED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            }
            ReportManager.getInstance().updateState(FragmentState.STOPPED);
        }
    }

    // Fragment view created.
    @Override
    public final void g(FragmentManager fragmentManager, Fragment fragment, View view) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.shouldIgnore(fragment)) {
            Reference reference = activityTracker.activityRef;
            if (reference != null && reference.get() != null) {
                Activity activity = (Activity) activityTracker.activityRef.get();
                if (ActivityTracker.isUserTrackingEnabled()) {
                    UserStepTracker.getInstance().logFragmentEvent(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
                }
            }
            if (ActivityTracker.isEventLoggingEnabled()) {
                EventLogger.getInstance().log("FRAGMENT_VIEW_CREATED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
                // Tab-layout listeners are registered only while event logging is enabled. When
                // logging is off, the detach callback still calls removeListeners for this key.
                TabListenerRegistry tabListenerRegistry = activityTracker.tabListenerRegistry;
                tabListenerRegistry.getClass();
                // The layouts are searched in fragment.getView() rather than in the view
                // parameter.
                View view2 = fragment.getView();
                if (view2 != null) {
                    ArrayList arrayList = TabListenerRegistry.findTabLayouts(view2);
                    // Listeners are added only when at least one tab layout was found, and they
                    // are stored under the fragment's fully qualified class name.
                    if (arrayList != null && arrayList.size() > 0) {
                        tabListenerRegistry.addListeners(fragment.getClass().getName(), arrayList);
                    }
                }
            }
            // The view-created state is pushed whether or not any tab listeners were registered.
            ReportManager.getInstance().updateState(FragmentState.VIEW_CREATED);
        }
    }
}
