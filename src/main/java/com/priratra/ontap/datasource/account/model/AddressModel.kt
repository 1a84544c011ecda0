/*
 * A parcelable address whose fields are all nullable, with checks for whether a street address and
 * usable coordinates exist.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AddressModel(
    val address: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?,
    val state: String?,
    val zipCode: String?
) : Parcelable {
    fun hasAddress() = !address.isNullOrBlank()
    /**
     * Zero for either coordinate counts as missing, so latitude 0.0 with longitude 5.0 returns
     * false.
     */
    fun hasLatitudeAndLongitude() = latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0
}
