// Stand-in for androidx.security:security-crypto (Google's Maven only, which no registry here
// serves): SharedPreferences whose names and values are stored AES-256-GCM encrypted under the
// master key (names with an IV derived from the name, so a name always encrypts the same way), in
// the same file, beside a marker entry with the library's key prefix.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedSharedPreferences implements SharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private static final String MARKER = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
    private static final String SEP = "\u0000";

    private final SharedPreferences file;
    private final SecretKey key;

    private EncryptedSharedPreferences(SharedPreferences file, SecretKey key) {
        this.file = file;
        this.key = key;
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme) {
        try {
            SharedPreferences file = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (!file.contains(MARKER)) {
                file.edit().putString(MARKER, masterKeyAlias).commit();
            }
            return new EncryptedSharedPreferences(file, MasterKeys.key(context, masterKeyAlias));
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    private byte[] gcm(int mode, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        return cipher.doFinal(data);
    }

    private String encryptName(String name) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            byte[] iv = Arrays.copyOf(mac.doFinal(name.getBytes(StandardCharsets.UTF_8)), 12);
            return pack(iv, gcm(Cipher.ENCRYPT_MODE, iv, name.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    private String encryptValue(String typedValue) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            return pack(iv, gcm(Cipher.ENCRYPT_MODE, iv, typedValue.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    private String decrypt(String stored) {
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            byte[] plain = gcm(Cipher.DECRYPT_MODE, Arrays.copyOf(all, 12), Arrays.copyOfRange(all, 12, all.length));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new SecurityException("Could not decrypt a preference", e);
        }
    }

    private static String pack(byte[] iv, byte[] cipherText) {
        byte[] all = Arrays.copyOf(iv, iv.length + cipherText.length);
        System.arraycopy(cipherText, 0, all, iv.length, cipherText.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }

    /** A stored value is "type NUL text"; a string set joins its members with NUL. */
    private Object read(String name) {
        String stored = file.getString(encryptName(name), null);
        if (stored == null) return null;
        String typed = decrypt(stored);
        int cut = typed.indexOf(SEP);
        String type = typed.substring(0, cut);
        String text = typed.substring(cut + 1);
        switch (type) {
            case "s": return text;
            case "i": return Integer.parseInt(text);
            case "l": return Long.parseLong(text);
            case "f": return Float.parseFloat(text);
            case "b": return Boolean.parseBoolean(text);
            default:
                Set<String> set = new HashSet<>();
                if (!text.isEmpty()) set.addAll(Arrays.asList(text.split(SEP, -1)));
                return set;
        }
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (String stored : file.getAll().keySet()) {
            if (stored.startsWith("__androidx_security_crypto")) continue;
            String name = decrypt(stored);
            all.put(name, read(name));
        }
        return all;
    }

    @Override
    public String getString(String name, String defValue) {
        Object v = read(name);
        return v instanceof String ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String name, Set<String> defValues) {
        Object v = read(name);
        return v instanceof Set ? (Set<String>) v : defValues;
    }

    @Override
    public int getInt(String name, int defValue) {
        Object v = read(name);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public long getLong(String name, long defValue) {
        Object v = read(name);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override
    public float getFloat(String name, float defValue) {
        Object v = read(name);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        Object v = read(name);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public boolean contains(String name) {
        return file.contains(encryptName(name));
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor(file.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        file.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        file.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private final class EncryptedEditor implements Editor {
        private final Editor editor;
        private boolean clear;

        EncryptedEditor(Editor editor) {
            this.editor = editor;
        }

        private Editor put(String name, String type, String text) {
            editor.putString(encryptName(name), encryptValue(type + SEP + text));
            return this;
        }

        @Override
        public Editor putString(String name, String value) {
            return value == null ? remove(name) : put(name, "s", value);
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            return values == null ? remove(name) : put(name, "S", String.join(SEP, values));
        }

        @Override
        public Editor putInt(String name, int value) {
            return put(name, "i", Integer.toString(value));
        }

        @Override
        public Editor putLong(String name, long value) {
            return put(name, "l", Long.toString(value));
        }

        @Override
        public Editor putFloat(String name, float value) {
            return put(name, "f", Float.toString(value));
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return put(name, "b", Boolean.toString(value));
        }

        @Override
        public Editor remove(String name) {
            editor.remove(encryptName(name));
            return this;
        }

        @Override
        public Editor clear() {
            clear = true;
            return this;
        }

        private void clearKeepingMarker() {
            if (!clear) return;
            for (String stored : file.getAll().keySet()) {
                if (!stored.startsWith("__androidx_security_crypto")) file.edit().remove(stored).commit();
            }
        }

        @Override
        public boolean commit() {
            clearKeepingMarker();
            return editor.commit();
        }

        @Override
        public void apply() {
            clearKeepingMarker();
            editor.apply();
        }
    }
}
