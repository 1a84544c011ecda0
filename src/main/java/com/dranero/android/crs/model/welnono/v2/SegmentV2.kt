package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.Segment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable String, so the whole object can go through Java serialization.
 */
data class SegmentV2(
    @field:SerializedName("name")
    var name: String?,
    @field:SerializedName("english")
    var english: String? = "english",
    @field:SerializedName("native")
    var native: String? = "native",
    @field:SerializedName("supportCategoryNative")
    var supportCategoryNative: String? = "",
    @field:SerializedName("supportCategoryEnglish")
    var supportCategoryEnglish: String? = "",
    @field:SerializedName("supportSubCategoryNative")
    var supportSubCategoryNative: String? = "",
    @field:SerializedName("supportSubCategoryEnglish")
    var supportSubCategoryEnglish: String? = ""
) : Serializable {
    /**
     * A null name becomes an empty string. The other values are passed by position, so their order
     * must match Segment's parameters.
     */
    fun toDomain() = Segment(name = name.orEmpty(), english, native, supportCategoryEnglish, supportCategoryNative, supportSubCategoryEnglish, supportSubCategoryNative)

    /**
     * Prints one field per line, and a null value shows as "null". The category and subcategory
     * lines put English before native, which is the reverse of the order the fields are declared
     * in.
     */
    override fun toString(): String =
        " Segment { \n" +
            "[ name = $name ]\n" +
            "[ english = $english ]\n" +
            "[ native = $native ]\n" +
            "[ supportCategoryEnglish = $supportCategoryEnglish ]\n" +
            "[ supportCategoryNative = $supportCategoryNative ]\n" +
            "[ supportSubCategoryEnglish = $supportSubCategoryEnglish ]\n" +
            "[ supportSubCategoryNative = $supportSubCategoryNative ]\n" +
            "}"
}
