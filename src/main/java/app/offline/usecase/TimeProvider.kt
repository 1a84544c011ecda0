/*
 * Contract for supplying a time value as a long.
 */
package app.offline.usecase

interface TimeProvider {
    operator fun invoke(): Long
}
