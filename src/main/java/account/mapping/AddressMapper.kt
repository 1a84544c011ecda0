/*
 * Maps an AddressDto to an AddressModel and parses the coordinates; a missing or unparseable
 * coordinate becomes null.
 */
package account.mapping

import com.priratra.ontap.datasource.account.model.AddressModel

fun AddressDto.toModel() = AddressModel(
    address = address,
    city = city,
    latitude = latitude?.toDoubleOrNull(),
    longitude = longitude?.toDoubleOrNull(),
    state = state,
    zipCode = zipCode
)
