package form.fields

/**
 * Represents available types for an Attachment field.
 */
enum class AttachmentType(val type: String) {
    /**
     * The type string differs from the constant name: ATTACHMENT carries "files".
     */
    ATTACHMENT("files")
}
