/*
 * Builds a PackageModel by converting the browse and discount parts, each through its own toModel.
 */
package app.cart.dto

import app.cart.model.PackageModel

internal fun CSPackageDto.toModel() = PackageModel(
	browse = browse.toModel(),
	discount = discount.toModel(),
)
