/*
 * Kinds of client failure that are passed to ClientCallback.onError.
 */
package app.client

enum class ClientError {
    CLIENT_TRANSPORT_ERROR,
    CLIENT_NOT_CONNECTED_ERROR
}
