package app.chat;

/** Represents the state of a fragment. */
public enum FragmentState {
    /**
     * Declaration order here does not follow the lifecycle sequence; ATTACHED comes after STOPPED.
     */
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    ATTACHED,
    VIEW_CREATED,
    DETACHED
}
