/*
 * Groups a charge's id, type, total and condition list; each field may be null.
 */
package app.cart.model

data class CSChargeModel(
    val id: String?,
    val type: String?,
    val total: Float?,
    val conditions: List<CsConditionModel>?,
)
