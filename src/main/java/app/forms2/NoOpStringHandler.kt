/*
 * Accepts a string and ignores it, as a text callback.
 */
package app.forms2

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(string: String) {}
}
