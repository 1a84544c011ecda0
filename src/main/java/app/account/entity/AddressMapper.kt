/*
 * Copies each stored address field into the model one to one, so nulls stay null and no value is
 * checked or converted.
 */
package app.account.entity

import com.priratra.ontap.datasource.account.model.AddressModel

internal fun AddressEntity.toModel(): AddressModel {
    return AddressModel(
        address = this.address,
        city = this.city,
        latitude = this.latitude,
        longitude = this.longitude,
        state = this.state,
        zipCode = this.zipCode,
    )
}
