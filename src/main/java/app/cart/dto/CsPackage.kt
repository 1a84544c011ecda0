/*
 * Groups a non-null browse part and a non-null discount part, and CsPackage is an alias for it.
 */
package app.cart.dto

data class CSPackageDto(
	val browse: CSBrowseDto,
	val discount: CSDiscountDto,
)

typealias CsPackage = CSPackageDto
