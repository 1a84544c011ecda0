package app.toggle

/**
 * The title that the task list's accordion header shows; empty when none is set.
 */
interface AccordionTitleSource {
    fun getAccordionTitle(): String
}
