/*
 * Runs its block at construction, collecting error flags in errors and newline-terminated messages
 * in messages.
 */
package app.validation

import oblanex.TicketViewHelpers

class ValidationBuilder(block: ValidationBuilder.() -> Unit) {
    val errors = ArrayList<Pair<Boolean, String>>()
    val messages = StringBuilder()

    init {
        this.block()
    }

    fun requireNotEmpty(value: String?, fieldName: String) {
        // Null, empty and whitespace-only values all fail.
        val hasError = value.isNullOrBlank()
        if (hasError) {
            val message = if (with(TicketViewHelpers) { fieldName.consistsOnly("&") }) {
                "Field is null or empty"
            } else {
                "$fieldName is null or empty"
            }
            messages.append(message).append('\n')
            errors.add(Pair(true, message))
        }
        // Added on every call, so a failing check adds two entries.
        errors.add(Pair(false, ""))
    }
}
