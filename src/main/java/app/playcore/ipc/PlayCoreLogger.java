/*
 * Its behaviour depends on which constructor is used. Built from a String, payload becomes a tag
 * prefixed with the process UID and PID, and the log methods format messages with it under the
 * PlayCore tag. Each log method checks Log.isLoggable first, so disabled levels skip formatting.
 * Built from a ShotView, accept shows a bitmap; built with level 1 and a SessionHolder, accept
 * registers the session on an sdk_state event.
 */
package app.playcore.ipc;

import android.graphics.Bitmap;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import app.function.ThrowingConsumer;
import app.showcase.ShotView;
import events.SurveyEvent;
import logging.SdkLog;
import registry.SdkRegistry;
import sessions.SessionHolder;
import tasks.FailureListener;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayCoreLogger implements ThrowingConsumer, FailureListener {
    // Selects which behaviour accept() uses for the payload.
    public final int level;

    /**
     * Holds a String tag for the log methods, a ShotView or a SessionHolder, depending on the
     * constructor.
     */
    public final Object payload;

    public PlayCoreLogger(int level, Object obj) {
        this.level = level;
        payload = obj;
    }

    public static String format(String title, String message, Object... args) {
        // With no args the message is used as given, so a literal % in it is never treated as a
        // pattern.
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                String message2 = String.valueOf(message);
                Log.e("PlayCore", message2.length() != 0 ? "Unable to format ".concat(message2) : new String("Unable to format "), e);
                String argsArrayString = TextUtils.join(", ", args);
                int length = String.valueOf(message).length();
                int length2 = String.valueOf(argsArrayString).length();
                // On a malformed pattern, the raw message and the comma-joined args are passed to
                // a helper with bracket pieces, and the log call does not fail.
                message = androidx.fragment.app.f0_2.a(new StringBuilder(length + 3 + length2),
                        message, " [", argsArrayString, "]");
            }
        }
        int length = String.valueOf(title).length();
        int length2 = String.valueOf(message).length();
        // Example: title "UID: [1]  PID: [2] Tag", message "n=%d" and arg 5 yield "UID: [1]  PID:
        // [2] Tag : n=5".
        return new StringBuilder(length + 3 + length2).append(title).append(" : ").append(message).toString();
    }

    public final void debug(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", 3)) return;
        Log.d("PlayCore", format((String) this.payload, message, args));
    }

    @Override
    public final void accept(Object obj) {
        switch (level){
            // Every level except 1 takes this branch, including 0 from the String constructor and
            // 2 from the ShotView one, so obj must be a Bitmap and payload a ShotView.
            default -> {
                Bitmap bitmap = (Bitmap) obj;
                ((ShotView) payload).setProgressVisible(false);
                ((ShotView) payload).showBitmap(bitmap);
            }
            case 1 -> {
                SurveyEvent surveyEvent = (SurveyEvent) obj;
                // Registers only on the pair sdk_state = built; any other key or value is ignored.
                if (surveyEvent.key.equals("sdk_state")) {
                    if (surveyEvent.value.equals("built")) {
                        SdkRegistry.getInstance().dispatcher
                                .register(((SessionHolder) payload).id);
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        SdkLog.error("IBG-Surveys", "Requesting Google Play In-app review failed",
                new Exception("GooglePlay in-app review request failed", exc));
    }

    public final void error(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", 6)) return;
        Log.e("PlayCore", format((String) this.payload, message, args));
    }

    public final void error(String message, Object[] args, Exception e) {
        if (!Log.isLoggable("PlayCore", 6)) return;
        Log.e("PlayCore", format((String) this.payload, message, args), e);
    }

    public final void info(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", 4)) return;
        Log.i("PlayCore", format((String) this.payload, message, args));
    }

    public final void warn(String message, Object... args) {
        if (!Log.isLoggable("PlayCore", 5)) return;
        Log.w("PlayCore", format((String) this.payload, message, args));
    }

    public PlayCoreLogger(String str) {
        this.level = 0;
        int uid = Process.myUid();
        int pid = Process.myPid();
        String sb = "UID: [" +
                uid +
                "]  PID: [" +
                pid +
                "] ";
        // For uid 10123, pid 4567 and str "Tag", the result is "UID: [10123]  PID: [4567] Tag"; an
        // empty str leaves only the prefix with its trailing space.
        this.payload = str.length() != 0 ? sb.concat(str) : new String(sb);
    }

    public PlayCoreLogger(ShotView shotView) {
        this.level = 2;
        payload = shotView;
    }
}
