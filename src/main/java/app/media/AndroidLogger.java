/*
 * Adapts Android's Log to the slf4j Logger interface and also acts as a BitmapUtils bitmap
 * callback, with the single tag field playing a different role in each. As a logger, tag must hold
 * a String used as the Log tag. Each overload builds its text with format or formatThrowable and
 * writes it through Log.d, Log.i, Log.w or Log.e, ignoring any Marker, while every trace method
 * and debug(String) write nothing. As a callback, tag must hold the BitmapLoadTask that created
 * it: onBitmapFailedToLoad updates that task's controller and view, and onBitmapReady passes the
 * bitmap to an executor.
 */
package app.media;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.BitmapUtils;

import app.helpers.BitmapPostTask;

import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.Marker;

import executor.AppExecutor;

public final class AndroidLogger implements BitmapUtils.OnBitmapReady, Logger {

    public AndroidLogger() {
        this.tag = new NetworkManager();
    }

    /**
     * Takes an Object so one class can carry either a String log tag or a BitmapLoadTask;
     * BitmapLoadTask.run calls this constructor with itself.
     */
    public AndroidLogger(Object obj) {
        this.tag = obj;
    }

    /**
     * Cast on each use, to String in the logging methods and to BitmapLoadTask in
     * onBitmapFailedToLoad; a value of the other type makes that cast throw ClassCastException.
     */
    public final Object tag;

    public static AndroidLogger instance;

    @Override
    public String getName() {
        return "OptimizelyLiteLogger";
    }

    @Override
    public boolean isTraceEnabled() {
        return false;
    }

    @Override
    public void trace(String s) {
        //no-op
    }

    @Override
    public void trace(String s, Object o) {
        //no-op
    }

    @Override
    public void trace(String s, Object o, Object o1) {
        //no-op
    }

    @Override
    public void trace(String s, Object... objects) {
        //no-op
    }

    @Override
    public void trace(String s, Throwable throwable) {
        //no-op
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return false;
    }

    @Override
    public void trace(Marker marker, String s) {
        //no-op
    }

    @Override
    public void trace(Marker marker, String s, Object o) {
        //no-op
    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1) {
        //no-op
    }

    @Override
    public void trace(Marker marker, String s, Object... objects) {
        //no-op
    }

    @Override
    public void trace(Marker marker, String s, Throwable throwable) {
        //no-op
    }

    /**
     * Returns false while every debug overload except debug(String) still writes to Log.d, so a
     * caller that checks this first skips messages those overloads would have logged.
     */
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public void debug(String s) {
        //no-op
    }

    @Override
    public void debug(String s, Object o) {
        // The single Object argument is wrapped into a one-element array for format, so a null o
        // fills the first "{}" with "null".
        Log.d((String) tag, format(s, o));
    }

    @Override
    public void debug(String s, Object o, Object o1) {
        Log.d((String) tag, format(s, o, o1));
    }

    @Override
    public void debug(String s, Object... objects) {
        // The array itself becomes format's argument list, with each element filling the next
        // "{}".
        Log.d((String) tag, format(s, objects));
    }

    @Override
    public void debug(String s, Throwable throwable) {
        Log.d((String) tag, formatThrowable(s, throwable));
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return false;
    }

    /**
     * Unlike debug(String), this overload logs, and it writes s unchanged without passing it
     * through format.
     */
    @Override
    public void debug(Marker marker, String s) {
        Log.d((String) tag, s);
    }

    @Override
    public void debug(Marker marker, String s, Object o) {
        Log.d((String) tag, format(s, o));
    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1) {
        Log.d((String) tag, format(s, o, o1));
    }

    @Override
    public void debug(Marker marker, String s, Object... objects) {
        Log.d((String) tag, format(s, objects));
    }

    @Override
    public void debug(Marker marker, String s, Throwable throwable) {
        Log.d((String) tag, formatThrowable(s, throwable));
    }

    /**
     * Returns false although every info overload writes to Log.i.
     */
    @Override
    public boolean isInfoEnabled() {
        return false;
    }

    @Override
    public void info(String s) {
        Log.i((String) tag, s);
    }

    @Override
    public void info(String s, Object o) {
        Log.i((String) tag, format(s, o));
    }

    @Override
    public void info(String s, Object o, Object o1) {
        Log.i((String) tag, format(s, o, o1));
    }

    @Override
    public void info(String s, Object... objects) {
        Log.i((String) tag, format(s, objects));
    }

    @Override
    public void info(String s, Throwable throwable) {
        Log.i((String) tag, formatThrowable(s, throwable));
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return false;
    }

    @Override
    public void info(Marker marker, String s) {
        Log.i((String) tag, s);
    }

    @Override
    public void info(Marker marker, String s, Object o) {
        Log.i((String) tag, format(s, o));
    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1) {
        Log.i((String) tag, format(s, o, o1));
    }

    @Override
    public void info(Marker marker, String s, Object... objects) {
        Log.i((String) tag, format(s, objects));
    }

    @Override
    public void info(Marker marker, String s, Throwable throwable) {
        Log.i((String) tag, formatThrowable(s, throwable));
    }

    /**
     * The warn and error checks return true, with or without a marker, which matches their
     * overloads, since all of those write.
     */
    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String s) {
        Log.w((String) tag, s);
    }

    @Override
    public void warn(String s, Object o) {
        Log.w((String) tag, format(s, o));
    }

    @Override
    public void warn(String s, Object... objects) {
        Log.w((String) tag, format(s, objects));
    }

    @Override
    public void warn(String s, Object o, Object o1) {
        Log.w((String) tag, format(s, o, o1));
    }

    @Override
    public void warn(String s, Throwable throwable) {
        Log.w((String) tag, formatThrowable(s, throwable));
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return true;
    }

    @Override
    public void warn(Marker marker, String s) {
        Log.w((String) tag, s);
    }

    @Override
    public void warn(Marker marker, String s, Object o) {
        Log.w((String) tag, format(s, o));
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1) {
        Log.w((String) tag, format(s, o, o1));
    }

    @Override
    public void warn(Marker marker, String s, Object... objects) {
        Log.w((String) tag, format(s, objects));
    }

    @Override
    public void warn(Marker marker, String s, Throwable throwable) {
        Log.w((String) tag, formatThrowable(s, throwable));
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void error(String s) {
        Log.e((String) tag, s);
    }

    @Override
    public void error(String s, Object o) {
        Log.e((String) tag, format(s, o));
    }

    @Override
    public void error(String s, Object o, Object o1) {
        Log.e((String) tag, format(s, o, o1));
    }

    @Override
    public void error(String s, Object... objects) {
        Log.e((String) tag, format(s, objects));
    }

    @Override
    public void error(String s, Throwable throwable) {
        Log.e((String) tag, formatThrowable(s, throwable));
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return true;
    }

    @Override
    public void error(Marker marker, String s) {
        Log.e((String) tag, s);
    }

    @Override
    public void error(Marker marker, String s, Object o) {
        Log.e((String) tag, format(s, o));
    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1) {
        Log.e((String) tag, format(s, o, o1));
    }

    @Override
    public void error(Marker marker, String s, Object... objects) {
        Log.e((String) tag, format(s, objects));
    }

    @Override
    public void error(Marker marker, String s, Throwable throwable) {
        Log.e((String) tag, formatThrowable(s, throwable));
    }

    /**
     * Fills each "{}" in turn with String.valueOf of the next argument, so null prints "null".
     * $ and backslashes in values stay literal. Example: format("id {} of {}",
     * 7, "x") gives "id 7 of x". Extra arguments are dropped, and unfilled "{}" stay as text.
     */
    public static String format(String s, Object... args) {

        String out = s;
        // Each pass searches after the previous value, so a value that itself contains "{}" is
        // kept as text.
        int from = 0;
        for (Object o : args) {
            int at = out.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            String value = String.valueOf(o);
            out = out.substring(0, at) + value + out.substring(at + 2);
            // Example: in "id {} of {}" with 7, at is 3 and from becomes 4, so the next search
            // finds the second "{}" at 8 in "id 7 of {}".
            from = at + value.length();
        }
        return out;
    }

    /**
     * Appends a newline and only the throwable's message, without its type or stack trace; a null
     * message appends "null", and a null throwable throws NullPointerException. Example: "load
     * failed" with an exception whose message is "timeout" gives "load failed\ntimeout".
     */
    public static String formatThrowable(String s, Throwable throwable) {

        return (new StringBuilder(s))
                .append("\n")
                .append(throwable.getMessage())
                .toString();
    }

    @Override
    public void onBitmapFailedToLoad() {
        // Requires tag to be a BitmapLoadTask, as set by BitmapLoadTask.run.
        BitmapLoadTask task = (BitmapLoadTask) tag;
        // While the controller is not yet marked loaded, the failure is reported to
        // ImageController.onLoadFailed. Once it is loaded, the only effect is to make the task's
        // view visible if it was hidden or gone.
        if (!task.controller.loaded) {
            ImageController.onLoadFailed(task.controller);
        } else if (task.view.getVisibility() != View.VISIBLE) {
            task.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The bitmap is not used on the calling thread; it goes with this callback and the code 2
        // into a BitmapPostTask that AppExecutor runs.
        AppExecutor.execute(new BitmapPostTask(this, 2, bitmap));
    }
}
