package form.fields

/**
 * Represents available types for a Input/Text field.
 */
enum class InputFieldType(val type: String) {
    /**
     * Each type key is the lowercase constant name, e.g. CURRENCY holds "currency".
     */
    NUMBER("number"),
    TEXT("text"),
    PHONE("phone"),
    CURRENCY("currency"),
    TEXTAREA("textarea"),
    DATE("date"),
    DESCRIPTION("description"),
    DECIMAL("decimal"),
    INTEGER("integer")
}
