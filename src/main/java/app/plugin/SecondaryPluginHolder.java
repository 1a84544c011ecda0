/*
 * PreferenceStore with a static instance slot; it starts null and this class never sets it.
 */
package app.plugin;

import persistence.PreferenceStore;

public final class SecondaryPluginHolder extends PreferenceStore {
    public static SecondaryPluginHolder instance;
}
