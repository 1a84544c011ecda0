/*
 * Lazily creates one shared holder for the current invocation state, starting at BUILDING;
 * getInstance is synchronized so concurrent first calls create only one.
 */
package app.core.actions;

public final class InvocationStateManager {
    public static InvocationStateManager instance;

    public InvocationState state = InvocationState.BUILDING;

    public static synchronized InvocationStateManager getInstance() {
        if (instance == null) {
            instance = new InvocationStateManager();
        }
        return instance;
    }
}
