/*
 * Adds encryption, pending, failure and retry-policy queries to a typed message.
 */
package app.chat.model;

public interface MessageOptions extends TypedMessage {
    boolean isEncrypted();

    boolean isPending();

    boolean isFailed();

    policy.RetryPolicy<?> getRetryPolicy();
}
