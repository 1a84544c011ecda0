/*
 * Turns paged results into the model PaginationResult, with one extension per element type so each
 * calls that element's own toModel. A null items list becomes an empty list, while a null
 * pagination stays null.
 */
package app.cart.dto

import app.cart.model.ItemModel
import app.cart.model.PaginationResult as PaginationResultModel

internal fun PaginationResultDto<ComboDto2>.toComboModel() = PaginationResultModel(
	items = items?.map { it.toModel() } ?: emptyList(),
	pagination = pagination?.toModel(),
)

internal fun PaginationResultDto<DeliveryWindowsDto>.toDeliveryWindowModel() =
	PaginationResultModel(
		items = items?.map { it.toModel() } ?: emptyList(),
		pagination = pagination?.toModel(),
	)

internal fun PaginationResultDto<ItemDto>.toItemModel(): PaginationResultModel<ItemModel> =
	PaginationResultModel(
		items = items?.map { it.toModel() } ?: emptyList(),
		pagination = pagination?.toModel(),
	)
