/*
 * Declares a two-outcome callback: plain success, or failure with a reason string.
 */
package callback;

public interface ResultCallback {
    void onFailure(String reason);

    void onSuccess();
}
