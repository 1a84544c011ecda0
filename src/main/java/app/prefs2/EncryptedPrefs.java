/*
 * Resolves a private SharedPreferences file and one editor for it, once, when the class
 * initialises. Both come from the application held by InstabugApplicationProvider.
 */
package app.prefs2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPrefs {

    // Stay null when no application has been registered yet.
    public static SharedPreferences prefs;
    /**
     * A single editor shared by all callers; its changes stay pending until a caller commits or
     * applies them.
     */
    public static SharedPreferences.Editor prefsEditor;

    static {
        InstabugApplicationProvider holder = InstabugApplicationProvider.getInstance();
        if (holder != null) {
            Context applicationContext = (Application) holder.getApplication();
            if (applicationContext != null) {
                // Mode 0 is Context.MODE_PRIVATE.
                prefs = applicationContext.getSharedPreferences("IB_Encryption", 0);
                Intrinsics.checkNotNull(EncryptedPrefs.prefs);
                prefsEditor = EncryptedPrefs.prefs.edit();
            }
        }
    }
}
