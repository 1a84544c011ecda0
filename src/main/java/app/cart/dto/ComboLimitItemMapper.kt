/*
 * Copies consumed and total into a ComboLimitItemModel unchanged, so nulls pass straight through.
 */
package app.cart.dto

import app.cart.model.ComboLimitItemModel

internal fun ComboLimitItemDto.toModel() = ComboLimitItemModel(
	consumed = consumed,
	total = total,
)
