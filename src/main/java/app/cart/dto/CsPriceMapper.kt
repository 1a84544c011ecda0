/*
 * Builds a PriceModel by converting the browse, unit and total parts, each through its own
 * toModel.
 */
package app.cart.dto

import app.cart.model.PriceModel

internal fun CSPriceDto.toModel() = PriceModel(
	browse = browse.toModel(),
	unit = unit.toModel(),
	total = total.toModel(),
)
