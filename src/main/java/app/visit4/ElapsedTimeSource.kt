/*
 * Returns a Long via operator invoke, so instances are called directly.
 */
package app.visit4

interface ElapsedTimeSource {
    operator fun invoke(): Long
}
