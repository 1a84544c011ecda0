/*
 * A parcelable contact entry made of a non-null type string and a value.
 */
package com.priratra.ontap.datasource.account.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ContactModel(
    val type: String,
    val value: String
): Parcelable
