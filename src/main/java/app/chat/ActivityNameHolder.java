/*
 * Keeps the current activity name and a referrer name, both starting as empty strings, in one
 * lazily created shared instance reached through getInstance.
 */
package app.chat;

public final class ActivityNameHolder {
    public String currentActivityName = "";
    public String referrerName = "";

    public static ActivityNameHolder INSTANCE;

    public static ActivityNameHolder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityNameHolder();
        }
        return INSTANCE;
    }
}
