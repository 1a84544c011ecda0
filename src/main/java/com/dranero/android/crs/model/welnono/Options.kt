/*
 * Holds one selectable option read by Gson, whose SerializedName alias JsonKey maps snake_case
 * keys such as tag_value onto the properties. vendorId has no annotation, so Gson matches it by
 * its field name.
 */
package com.dranero.android.crs.model.welnono

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonKey

data class Options(
    @JsonKey("id")
    var id : Long?,
    @JsonKey("label")
    var label : String?,
    @JsonKey("default")
    var default : Boolean,
    @JsonKey("value")
    var  value: String? = null,
    @JsonKey("tag_value")
    var tagValue: String? = null,
    @JsonKey("segment", )
    var segment: Segment? = null,
    @JsonKey("has_children")
    var hasChildren: Boolean = false,
    @JsonKey("action")
    var action: String? = null,
    val vendorId: String = ""

): Serializable
{
    // Shows only the tag value, so a null tagValue prints as the text "null", not as an empty
    // string.
    override fun toString(): String {
        return tagValue.toString()
    }
}
