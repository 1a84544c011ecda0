package errors

/**
 * Why an order screen's request failed: NO_CONNECTION when the device could not reach the
 * server, GENERIC for any other failure.
 */
enum class ErrorType {
    NO_CONNECTION,
    GENERIC
}
