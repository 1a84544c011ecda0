/*
 * Pairs a button label with an action string; either may be null.
 */
package app.notification.card

data class ContentCardButton
    (
    val buttonText: String?,
    val action: String?
)
