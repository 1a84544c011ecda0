/*
 * Package data for an item, pairing the browse model with the discount model.
 */
package app.cart.model

data class CSPackageModel(
    val browse:CSBrowseModel,
    val discount: CsDiscountModel
)

typealias PackageModel = CSPackageModel
