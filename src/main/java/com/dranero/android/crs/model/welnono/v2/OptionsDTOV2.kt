package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.Options

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class OptionsDTOV2(

    @c_2("id")
    var id: Long?,

    @c_2("label")
    var label: String?,

    @c_2("default")
    var default: Boolean,

    @c_2("value")
    var value: String? = null,

    @c_2("tag_value")
    var tagValue: String? = null,

    @c_2("segment")
    var segment: SegmentV2? = null,

    @c_2("has_children") // not null, have default value
    var hasChildren: Boolean = false,

    @c_2("action")
    var action: String? = null,

    val vendorId: String = ""

    ): Serializable {

    /**
     * Renders only tagValue, so a null tagValue prints as the text "null".
     */
    override fun toString(): String {
        return tagValue.toString()
    }

    /**
     * Only five fields reach Options; segment, hasChildren, action and vendorId are dropped.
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
