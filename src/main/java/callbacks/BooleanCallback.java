/*
 * Callback interface that is given a Boolean when an enabled state changes.
 */
package callbacks;

public interface BooleanCallback {
    void onEnabledChanged(Boolean enabled);
}
