/*
 * Reports whether the app is currently running in the foreground.
 */
package app.session3;

public interface ForegroundChecker {
    boolean isAppInForeground();
}
