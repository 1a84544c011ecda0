/*
 * Condition record where both the type and the float value may be null.
 */
package app.cart.model

data class CSConditionModel(
    val type: String?,
    val value: Float?
)

typealias CsConditionModel = CSConditionModel
