package com.dranero.android.crs.model.welnono

import java.io.Serializable

/**
 * A form field's input settings, in the order WelnoNoNewTicketViewModel passes them. Serializable
 * because it is written along with its Field.
 */
data class Metadata(
    val fieldId: Long?,
    val placeholder: String?,
    val datePattern: String?,
    val label: String?,
    val keyboardType: String?,
    val mask: String?,
    val maxLength: Int?,
    val regexValidation: String?,
    val tip: String?,
    val fileMaxLimit: Int?,
    val fileMaxSize: Long?,
    val maxDate: String?,
    val minDate: String?,
    val typeOrientationRtl: Boolean?,
    val segmentEnglishProperty: String?,
    val segmentNativeProperty: String?
) : Serializable

/** Metadata as the fields API sends it. */
data class MetadataModel(
    val fieldId: Long?,
    val placeholder: String?,
    val datePattern: String?,
    val label: String?,
    val keyboardType: String?,
    val mask: String?,
    val maxLength: Int?,
    val regexValidation: String?,
    val tip: String?,
    val fileMaxLimit: Int?,
    val fileMaxSize: Long?,
    val maxDate: String?,
    val minDate: String?,
    val typeOriantation: Boolean?,
    val segmentEnglishProperty: String?,
    val segmentNativeProperty: String?
)
