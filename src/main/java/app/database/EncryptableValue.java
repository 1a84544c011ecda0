/*
 * Pairs a string with an encrypted flag and a snapshot of the global encryption feature state.
 * toDecryptedStrings maps a list of these to an array index by index, sending some values through
 * StringCipher and copying the rest unchanged.
 */
package app.database;

import java.util.List;

import app.core.actions.FeatureConfig;
import app.core.actions.FeatureStatus;
import app.prefs2.StringCipher;

public final class EncryptableValue {

    public final String value;
    public final boolean encrypted;
    public final boolean encryptionEnabled;

    public EncryptableValue(String value, boolean encrypted) {
        this.value = value;
        this.encrypted = encrypted;
        FeatureConfig.getInstance();
        // The feature state is read once here, so changing it later does not affect instances that
        // already exist.
        this.encryptionEnabled = FeatureConfig.getEncryptionState() == FeatureStatus.FeatureState.ENABLED;
    }

    public static String[] toDecryptedStrings(List<EncryptableValue> strings) {
        // A null list gives an empty array rather than null.
        if (strings != null) {
            // The array matches the list size, and a null entry leaves a null at the same index: a
            // list holding a, null, b gives three slots with the middle one null.
            String[] decryptedStrings = new String[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                if (strings.get(i) != null) {
                    EncryptableValue string = strings.get(i);
                    // Values not marked as encrypted go through the cipher only while encryption is enabled
                    decryptedStrings[i] = string.encrypted ?
                            string.value : string.encryptionEnabled ? StringCipher.crypt(2, string.value) : string.value;
                }
            }
            return decryptedStrings;
        } else return new String[0];
    }
}
