/*
 * Closed set of button outcomes: open a given URL, or simply dismiss.
 */
package app.ui.dispatch

sealed class ButtonBehavior {
    class OpenUrl(val url: String) : ButtonBehavior()
    object Dismiss : ButtonBehavior()
}
