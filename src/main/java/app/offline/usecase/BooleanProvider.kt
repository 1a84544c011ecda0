/*
 * Contract for an object that is called with no arguments and returns a boolean.
 */
package app.offline.usecase

interface BooleanProvider {
    operator fun invoke():Boolean
}
