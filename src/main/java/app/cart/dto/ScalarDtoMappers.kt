/*
 * Each mapper copies one value field unchanged into its model.
 */
package app.cart.dto

import app.cart.model.CSBrowseModel
import app.cart.model.CSTotalModel
import app.cart.model.CSUnitModel
import app.cart.model.CsDiscountModel

fun CSDiscountDto.toModel(): CsDiscountModel =
    CsDiscountModel(value = value)

fun CSBrowseDto.toModel(): CSBrowseModel =
    CSBrowseModel(value = value)

fun CSUnitDto.toModel(): CSUnitModel =
    CSUnitModel(value = value)

/**
 * CSTotalDto's value is non-null, so the total model never receives null.
 */
fun CSTotalDto.toModel(): CSTotalModel =
    CSTotalModel(value = value)
