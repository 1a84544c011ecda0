/*
 * Lambda that takes a Boolean and does nothing, for callbacks needing no action.
 */
package app.galvanix

val BooleanNoOpAction = { _: Boolean -> Unit }
