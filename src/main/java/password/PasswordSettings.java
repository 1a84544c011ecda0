/*
 * Process-wide preference store for password settings, created on the first getInstance call and
 * reused after that.
 */
package password;

public final class PasswordSettings extends preferences.PreferenceStore {
    public static PasswordSettings instance;

    public static PasswordSettings getInstance() {
        if (instance == null) {
            instance = new PasswordSettings();
        }
        return instance;
    }

}
