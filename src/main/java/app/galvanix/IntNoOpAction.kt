/*
 * Lambda that takes an Int and does nothing, for callbacks needing no action.
 */
package app.galvanix

val IntNoOpAction = { _: Int -> Unit }
