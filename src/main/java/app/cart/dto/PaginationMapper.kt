/*
 * Copies page, size, the element and page totals and the hasNext flag into a PaginationModel.
 */
package app.cart.dto

import app.cart.model.PaginationModel

internal fun PaginationDto.toModel() = PaginationModel(
	page = page,
	size = size,
	totalElements = totalElements,
	totalPages = totalPages,
	hasNext = hasNext,
)
