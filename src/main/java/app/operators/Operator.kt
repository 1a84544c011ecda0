/*
 * Pairs each of two arithmetic operators with its printed symbol.
 */
package app.operators

internal enum class Operator(val symbol: String) {
    PLUS("+"), MINUS("-")
}
