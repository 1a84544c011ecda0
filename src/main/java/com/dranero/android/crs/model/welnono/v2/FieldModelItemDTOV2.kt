/*
 * Describes one field item as Gson reads it, with numeric ids, zone and locale, creation and
 * update timestamps and an optional date pattern. Unlike FieldDTOV2, it declares no conversion
 * method, its options and metadata use their own V2 DTOs, and nested fields arrive under the
 * "reference" key as FieldDTOV2 items.
 */
package com.dranero.android.crs.model.welnono.v2

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare every property, including createdAt and updatedAt,
 * so two otherwise equal items differ when their timestamps do.
 */
data class FieldModelItemDTOV2(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("required") val required: Boolean,
    @field:SerializedName("zone") val zone: String,
    @field:SerializedName("locale") val locale: String,
    @field:SerializedName("hint") val hint: String?,
    @field:SerializedName("placeholder") val placeholder: String?,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("subCategoryId") val subCategoryId: Long,
    @field:SerializedName("categoryId") val categoryId: Long,
    @field:SerializedName("position") val position: Int,
    @field:SerializedName("options") val options: OptionModelDTOV2?,
    @field:SerializedName("metadata") val metadata: MetadataDTOV2?,
    @field:SerializedName("agentDescription") val agentDescription: String?,
    @field:SerializedName("isVendorSelector") val isVendorSelector: Boolean,
    @field:SerializedName("reference") val reference: List<FieldDTOV2>?,
    @field:SerializedName("createdAt") val createdAt: String,
    @field:SerializedName("updatedAt") val updatedAt: String,
    @field:SerializedName("datePattern") val datePattern: String?,
    @field:SerializedName("value") val value: String?,
    @field:SerializedName("hidden") val hidden: Boolean = false
)
