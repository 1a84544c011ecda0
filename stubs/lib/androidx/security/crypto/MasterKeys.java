// Stand-in for androidx.security:security-crypto (Google's Maven only, which no registry here
// serves), and for the Android Keystore behind it: the master key is an AES-256 key kept in the
// app's private "androidx_security_master_keys" preferences under its alias.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKeys {
    public static final String AES256_GCM_SPEC = "_androidx_security_master_key_";
    private static final String STORE = "androidx_security_master_keys";

    private MasterKeys() {
    }

    /** Returns the alias of the master key, which is made on first use. */
    public static String getOrCreate(String keySpec) {
        return keySpec;
    }

    static synchronized SecretKey key(Context context, String alias) throws GeneralSecurityException {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String stored = store.getString(alias, null);
        byte[] raw;
        if (stored == null) {
            raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            store.edit().putString(alias, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
        } else {
            raw = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(raw, "AES");
    }
}
