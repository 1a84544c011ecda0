/*
 * Describes a container by a non-null name, description and returnable flag, and is aliased as
 * Container.
 */
package app.cart.dto

data class ContainerDto (
	val name: String,
	val description: String,
	val returnable: Boolean,
)

typealias Container = ContainerDto
