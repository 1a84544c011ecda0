/*
 * Three variance positions a type parameter can declare.
 */
package app.reflection

enum class Variance() {
    INVARIANT,
    IN,
    OUT,
}
