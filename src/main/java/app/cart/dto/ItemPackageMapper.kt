/*
 * Maps to ItemPackage and turns a null description into an empty string.
 */
package app.cart.dto

import app.cart.model.ItemPackage

fun ItemPackageDto.toModel(): ItemPackage = ItemPackage(
    name = name,
    description = description ?: ""
)
