package com.dranero.android.crs.model.welnono

import com.google.gson.annotations.SerializedName

/**
 * Gson sets the fields by reflection rather than through this constructor, so a key missing from
 * the JSON can leave a non-null property such as type holding null; datePattern is read from the
 * data_pattern key.
 */
data class FieldModelItemDTO(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("placeholder")
    val placeholder: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("options")
    val options: OptionModel?,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("agent_description")
    val agentDescription: String?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("reference")
    val reference: List<Field>?,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("sub_category_id")
    val subCategoryId: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("metadata")
    val metadata: MetadataModel?,
    @SerializedName("data_pattern")
    val datePattern: String,
    @SerializedName("is_vendor_selector")
    val isVendorSelector: Boolean
)
