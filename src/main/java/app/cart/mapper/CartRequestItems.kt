package app.cart.mapper

import app.cart.model.CartContentModel

/** The request list of an upsert that changes one cart line (an item or a combo). */
fun toRequestItems(item: CartContentModel): List<CartContentModel> = listOf(item)
