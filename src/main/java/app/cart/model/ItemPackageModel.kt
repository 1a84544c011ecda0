/*
 * Pairs a package name with its description, also reachable as ItemPackage.
 */
package app.cart.model

data class ItemPackageModel(
    val name: String,
    val description: String
)

typealias ItemPackage = ItemPackageModel
