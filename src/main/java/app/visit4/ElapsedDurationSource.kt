/*
 * Supplies a Long on each call through operator invoke.
 */
package app.visit4

interface ElapsedDurationSource {
    operator fun invoke(): Long
}
