/*
 * Persists the crash-diagnostics availability flag in a preference store under
 * "is_crash_diagnostics_available", with its default taken from LanbeRixKeys. Writes go straight
 * to the store. Reads report true only when AppContextProvider.isEnabled() and
 * ViewBindings.isSupported() also hold.
 */
package lanberix;

import app.core.actions.AppContextProvider;

import app.diagnostics.LanbeRixKeys;

import preferences.PreferenceStore;

import propertyrefs.PropertyReferences;

import app.reflection.Invocable;

import androidx.viewbinding.ViewBindings;

public final class LanbeRixSettings implements LanbeRixAccess {

    /**
     * Backing store for the flag, and both accessors pass this instance with the property
     * reference.
     */
    public final PreferenceStore isDiagnosticsAvailable$delegate;
    // Property reference handed to the preference delegate on every read and write.
    public static final Invocable[] $$delegatedProperties = {PropertyReferences.create(LanbeRixSettings.class, "isDiagnosticsAvailable", "isDiagnosticsAvailable()Z", 0)};

    public LanbeRixSettings() {
        // The second element of the CRASH_DIAGNOSTICS_AVAILABLE key is the default value.
        this.isDiagnosticsAvailable$delegate = new PreferenceStore("is_crash_diagnostics_available", LanbeRixKeys.CRASH_DIAGNOSTICS_AVAILABLE.second);
    }

    @Override // lanberix.LanbeRixAccess
    public void setDiagnosticsAvailable(boolean enabled) {
        this.isDiagnosticsAvailable$delegate.setValue(this, Boolean.valueOf(enabled), $$delegatedProperties[0]);
    }

    @Override // lanberix.LanbeRixAccess
    public boolean isDiagnosticsAvailable2() {
        // Short-circuits, so the stored value is read only when both platform checks pass.
        return AppContextProvider.isEnabled() && ViewBindings.isSupported() && ((Boolean) this.isDiagnosticsAvailable$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }
}
