/*
 * Closed set of error-flow outcomes in which only OrderValidationError carries data, an optional
 * message, so when expressions over it stay exhaustive.
 */
package app.galvanix.state

sealed class GalvaNixError {
    object Dismissed : GalvaNixError()
    object Confirmed : GalvaNixError()
    object Submitted : GalvaNixError()
    data class OrderValidationError(val errorMessage: String? = "") : GalvaNixError()
    object Cancelled : GalvaNixError()
    object Cleared : GalvaNixError()
}
