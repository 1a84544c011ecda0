// Stand-in for the Zendesk messaging SDK's form field mapper (not served by any registry); the
// tree's copy of the SDK names it app.message.MessageFieldMapper. A field of an unknown type maps
// to null.
package app.message

import zendesk.conversationkit.android.internal.rest.model.MessageFieldDto
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.FieldOption

object MessageFieldMapper {
    fun map(dto: MessageFieldDto): Field? =
        when (FieldType.values().firstOrNull { it.value == dto.type }) {
            FieldType.TEXT -> Field.Text(dto.id, dto.name, dto.label, dto.placeholder ?: "", dto.minSize ?: 0, dto.maxSize ?: 0, dto.text ?: "")
            FieldType.EMAIL -> Field.Email(dto.id, dto.name, dto.label, dto.placeholder ?: "", dto.email ?: "")
            FieldType.SELECT -> Field.Select(
                dto.id,
                dto.name,
                dto.label,
                dto.placeholder ?: "",
                dto.options.orEmpty().map { FieldOption(it.name, it.label) },
                dto.selectSize ?: 1,
                dto.select.orEmpty().map { FieldOption(it.name, it.label) },
            )
            null -> null
        }
}
