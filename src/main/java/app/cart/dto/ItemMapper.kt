/*
 * Maps a cart item DTO to its model; nested objects convert only when present.
 */
package app.cart.dto

import app.cart.model.ItemModel

/**
 * Promotions never stay null: a null list gives an empty one, and null entries are dropped.
 */
fun ItemDto.toModel() = ItemModel(
    id = this.id,
    platformId = this.platformId,
    vendorId = this.vendorId,
    sku = this.sku,
    name = this.name,
    description = this.description,
    availability = this.availability,
    itemPackage = this.itemPackage?.toModel(),
    container = this.container?.toModel(),
    price = this.price?.toModel(),
    promotions = this.promotions?.mapNotNull { it?.toModel() } ?: emptyList()
)
