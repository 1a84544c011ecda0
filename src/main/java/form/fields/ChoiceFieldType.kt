package form.fields

/**
 * Represents available types for a Choice field.
 */
enum class ChoiceFieldType(val type: String) {
    /**
     * Each constant carries a lowercase type key, e.g. RADIOBUTTON holds "radiobuttonlist".
     */
    RADIOBUTTON("radiobuttonlist"),
    CHECKBOX("checkboxlist"),
    MULTISELECT("multiselectlist"),
    TAGGER("tagger"),
    DROPDOWN("dropdownlist")
}
