/*
 * Copies the target state of each host lifecycle event into the navigation controller, and pushes
 * it to every back-stack entry once a graph exists.
 */
package lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventForwarder implements LifecycleEventObserver {

    public final NavigationController host;

    public LifecycleEventForwarder(NavigationController obj) {
        super();
        host = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NavigationController controller = host;

        Lifecycle.State state = event.getTargetState();

        controller.hostLifecycleState = state;

        // With no graph yet, only the controller's stored host state changes, and entries pick it
        // up later.
        if (controller.graph != null) {
            for (LifecycleCallback next : controller.backStack) {
                Lifecycle.State state2 = event.getTargetState();

                next.hostState = state2;
                // Each entry recomputes its own state right after the new host state is stored.
                next.updateState();
            }
        }
    }
}
