/*
 * Holds one process-wide ObserverList instance, created when the class loads.
 */
package app.shared;

import observable.ObserverList;

public final class SharedInstance extends ObserverList {
    public static final SharedInstance instance = new SharedInstance();
}
