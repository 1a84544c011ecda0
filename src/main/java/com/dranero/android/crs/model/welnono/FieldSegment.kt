/*
 * Holds an English and a native form of one segment property, read from JSON by Gson, and is
 * Serializable so Java serialization can carry it.
 */
package com.dranero.android.crs.model.welnono

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FieldSegment(
    @SerializedName("segment_english_property")
    var segmentEnglishProperty: String?,
    @SerializedName("segment_native_property")
    var segmentNativeProperty: String?
) : Serializable {

    /**
     * Puts each property on its own bracketed line; a null value prints as the text null.
     */
    override fun toString(): String =
        " FieldSegment { \n[ segment_english_property = $segmentEnglishProperty ]\n[ segment_native_property = $segmentNativeProperty ]\n}"
}
