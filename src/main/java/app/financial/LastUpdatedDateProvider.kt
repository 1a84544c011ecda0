/*
 * Supplies one Long value when the provider is invoked like a function.
 */
package app.financial

interface LastUpdatedDateProvider {
    operator fun invoke(): Long
}
