/*
 * Holds an option read by Gson from snake_case keys and converts it into the smaller Options
 * domain model.
 */
package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.Options

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OptionsDTOV2(

    @SerializedName("id")
    var id: Long?,

    @SerializedName("label")
    var label: String?,

    @SerializedName("default")
    var default: Boolean,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("tag_value")
    var tagValue: String? = null,

    @SerializedName("segment")
    var segment: SegmentV2? = null,

    @SerializedName("has_children") // not null, have default value
    var hasChildren: Boolean = false,

    @SerializedName("action")
    var action: String? = null,

    val vendorId: String = ""

    ): Serializable {

    /**
     * A null tagValue prints as the text "null", because Kotlin's nullable toString does not
     * throw.
     */
    override fun toString(): String {
        return tagValue.toString()
    }

    /**
     * Only id, label, default, value and tagValue carry over; segment, hasChildren, action and
     * vendorId are dropped.
     */
    fun toDomain(): Options {
        return Options(
            id = id,
            label = label,
            default = default,
            value = value,
            tagValue = tagValue
        )
    }

}
