/*
 * Functional contract for an action that takes no arguments and returns nothing.
 */
package app.offline.usecase

fun interface NoArgAction {
    operator fun invoke()
}
