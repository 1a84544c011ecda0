/*
 * Wraps a nullable delivery date, which callers must pass because it has no default.
 */
package app.checkout.request

data class DeliveryModel(
    val date: String?,
)
