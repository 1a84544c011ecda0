/*
 * Carries one form field as Gson reads it from JSON and converts it to the domain Field. The
 * conversion copies the scalar properties directly and maps each option to its domain form. Nested
 * referencia fields are converted recursively, while metadata is passed through unchanged.
 * toString builds a multi-line text for logging and debugging.
 */
package com.dranero.android.crs.model.welnono.v2

import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.Metadata
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class FieldDTOV2(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("placeholder")
    var placeholder: String?,
    @field:SerializedName("hint")
    var hint: String?,
    @field:SerializedName("title")
    var title: String?,
    @field:SerializedName("subCategoryId")
    var subCategoryId: String,
    @field:SerializedName("type")
    var type: String,
    @field:SerializedName("position")
    var position: Int,
    @field:SerializedName("options")
    var options: Array<OptionsDTOV2> = emptyArray(),
    @field:SerializedName("referencia")
    var referencia: List<FieldDTOV2> = emptyList(),
    @field:SerializedName("metadata")
    var metadata: Metadata? = null,
    @field:SerializedName("required")
    var required: Boolean,
    @field:SerializedName("agentDescription")
    var agentDescription: String? = null,
    @field:SerializedName("isVendorSelector")
    val isVendorSelector: Boolean = false,
    @field:SerializedName("value")
    val value: String? = null,
    @field:SerializedName("hidden")
    val hidden: Boolean = false
) : Serializable {

    fun toDomain(): Field = Field(
        id = id,
        placeholder = placeholder,
        hint = hint,
        title = title,
        subCategoryId = subCategoryId,
        type = type,
        position = position,
        options = options.map { it.toDomain() }.toTypedArray(),
        referencia = referencia.map { it.toDomain() },
        metadata = metadata,
        required = required,
        agentDescription = agentDescription,
        isVendorSelector = isVendorSelector,
        value = value,
        hidden = hidden
    )

    /**
     * The text leaves out agentDescription, isVendorSelector, value and hidden, and options prints
     * as the array reference rather than its items.
     */
    override fun toString(): String {
        return " Field " +
            "{ \n[ id = $id ]" +
            "\n[ placeholder = $placeholder ]" +
            "\n[ hint = $hint ]" +
            "\n[ title = ${title} ]" +
            "\n[ subcategoryid = $subCategoryId ]" +
            "\n[ type = $type ]" +
            "\n[ referencia = $referencia" +
            " \n[ position = $position ]" +
            "\n[ option = $options ]" +
            "\n[ metadata = $metadata ]" +
            "\n[ required = $required ] \n}"
    }
}
