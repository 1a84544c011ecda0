/*
 * Formats an address for display and maps it to the entity type.
 */
@file:JvmName("AddressModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.AddressEntity

/**
 * Each present part carries its own separator, so a null city also drops its "/": address "Rua A",
 * city null, state "SP", zip "01000" gives "Rua A, SP 01000".
 */
fun AddressModel.getFullAddress() =
    (this.address?.plus(", ") ?: "") + (this.city?.plus("/") ?: "") + (this.state?.plus(" ") ?: "") + (this.zipCode ?: "")

internal fun AddressModel.toEntity() = AddressEntity(
    address = address,
    city = city,
    latitude = latitude,
    longitude = longitude,
    state = state,
    zipCode = zipCode
)
