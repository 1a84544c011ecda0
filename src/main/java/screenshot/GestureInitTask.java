/*
 * A runnable whose mode is set by the constructor used. Given a view model (mode 0), it creates a
 * gesture listener and detector on that model and marks it ready. Given a Context (mode 1), it
 * loads the feature configuration from that context. At API 29 and below the view model's own
 * context is used, and above that the tracker's current context is used.
 */
package screenshot;

import android.content.Context;
import android.os.Build;

import app.core.actions.FeatureConfig;
import logging.SdkLogger;
import app.chat.ActivityTracker;

public final class GestureInitTask implements Runnable {
    public final int mode;

    /** @noinspection TypeMayBeWeakened*/public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                    Context context;
                    if (Build.VERSION.SDK_INT <= 29) {
                        context = ((OrdersListViewModel) target).context;
                    } else {
                        ActivityTracker activityTracker = ActivityTracker.instance;
                        context = activityTracker.getCurrentContext();
                    }
                    // Without a context nothing is built and gestureReady keeps its previous
                    // value.
                    if (context == null) return; // stop executing
                    try {
                        ((OrdersListViewModel) target).gestureListener = ((OrdersListViewModel) target).new GestureListener();
                        ((OrdersListViewModel) target).gestureDetector = new gestures.GestureDetectorWrapper(context, ((OrdersListViewModel) target).gestureListener);
                        ((OrdersListViewModel) target).gestureReady = true;
                    } catch (Exception e) {
                        // A failure is logged and gestureReady is not set to true, so gestures
                        // stay disabled.
                        SdkLogger.logException(
                                "IBG-Core",
                                e.getMessage() != null ? e.getMessage() : "Couldn't initialize GestureDetector",
                                e
                        );
                }
                break;
            // Every mode other than 0 casts target to Context, and only the Context constructor
            // guarantees that cast holds.
            default:
                FeatureConfig.getInstance().load((Context) target);
                break;
        }
    }

    public GestureInitTask(Context context) { this.mode = 1; this.target = context; }

    public GestureInitTask(OrdersListViewModel vm) { this.mode = 0; this.target = vm; }
}
