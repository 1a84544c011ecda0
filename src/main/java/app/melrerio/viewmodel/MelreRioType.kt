/*
 * Names the two step kinds; type is the label sent as the stepType in step-completion analytics.
 */
package app.melrerio.viewmodel

enum class MelreRioType(val type: String) {
    JUSTIFICATION(type = "Justification"),
    CONFIRMATION(type = "Confirmation")
}
