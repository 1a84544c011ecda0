/*
 * Holds one form field as read from JSON, with Gson's SerializedName keys mapping snake_case and
 * other keys onto the properties, plus nested referencia fields, options and metadata. It
 * implements Serializable, so serializing it also needs every nested Options, Metadata and Field
 * to be serializable.
 */
package com.dranero.android.crs.model.welnono

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * isVendorSelector, value and hidden carry no JsonKey, so Gson matches them by their property
 * names.
 */
class Field(
    @JsonKey("id") var id: String,
    @JsonKey("placeholder") var placeholder: String?,
    @JsonKey("hint") var hint: String?,
    @JsonKey("title") var title: String?,
    @JsonKey("sub_category_id") var subCategoryId: String,
    @JsonKey("type") var type: String,
    @JsonKey("position") var position: Int,
    @JsonKey("options") var options: Array<Options> = arrayOf(),
    @JsonKey("referencia") var referencia: List<Field> = listOf(),
    @JsonKey("metadata") var metadata: Metadata? = null,
    @JsonKey("required") var required: Boolean,
    @JsonKey("agent_description") var agentDescription: String? = null,
    val isVendorSelector: Boolean = false,
    val value: String? = null,
    val hidden: Boolean = false,
) : Serializable {

    /**
     * Builds a multi-line dump of id through required; each nested referencia Field prints through
     * this same method, so the output nests.
     */
    override fun toString() = " Field { \n" +
            "[ id = $id ]" +
            "\n[ placeholder = $placeholder ]" +
            "\n[ hint = $hint ]" +
            "\n[ title = $title ]" +
            "\n[ sub_category_id = $subCategoryId ]" +
            "\n[ type = $type ]" +
            "\n[ referencia = $referencia" +
            " \n[ position = $position ]" +
            "\n[ option = $options ]" +
            "\n[ metadata = $metadata ]" +
            "\n[ required = $required ]" +
            "\n}"
}
