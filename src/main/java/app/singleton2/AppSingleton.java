/*
 * Lazily creates a single shared preference store, guarded by double-checked locking on the class.
 */
package app.singleton2;

import storage.PreferenceStore;

public final class AppSingleton extends PreferenceStore {

   public static volatile AppSingleton instance = null;

    public AppSingleton() {
        // A direct construction after the shared instance exists throws, so only the first
        // creation succeeds.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
    }
    public static AppSingleton getInstance2() {
        if (instance == null) {
            synchronized (AppSingleton.class) {
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }
}
