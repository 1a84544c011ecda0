package app.chat;

/** Represents the state of an activity. */
public enum ActivityState {
    /**
     * Constants are listed in lifecycle order, from CREATED through DESTROYED.
     */
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
