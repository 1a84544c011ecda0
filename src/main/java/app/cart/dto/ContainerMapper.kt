/*
 * Converts a ContainerDto into a ContainerModel by copying its three non-null fields directly.
 */
package app.cart.dto

import app.cart.model.ContainerModel

internal fun ContainerDto.toModel() = ContainerModel(
	name = name,
	description = description,
	returnable = returnable,
)
