/*
 * Contract for an action that takes no arguments and returns nothing.
 */
package app.offline.usecase

interface VoidAction {
    operator fun invoke()
}
