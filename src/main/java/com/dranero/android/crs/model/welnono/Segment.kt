package com.dranero.android.crs.model.welnono

import java.io.Serializable

/**
 * A support segment's names, in the order SegmentV2.toDomain passes them.
 */
data class Segment(
    val name: String,
    val english: String?,
    val native: String?,
    val supportCategoryEnglish: String?,
    val supportCategoryNative: String?,
    val supportSubCategoryEnglish: String?,
    val supportSubCategoryNative: String? = null
) : Serializable
