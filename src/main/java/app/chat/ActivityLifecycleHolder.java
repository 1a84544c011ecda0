/*
 * Exposes one shared LifecycleComponent instance, INSTANCE, which owns a single SessionHolder in
 * its store field.
 */
package app.chat;

public final class ActivityLifecycleHolder implements LifecycleComponent {

    public static final ActivityLifecycleHolder INSTANCE = new ActivityLifecycleHolder();
    public final SessionHolder store = new SessionHolder();

}
