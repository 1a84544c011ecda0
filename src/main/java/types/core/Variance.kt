/*
 * Variance kinds whose toString gives the source keyword, or an empty string for invariant.
 */
package types.core

enum class Variance(private val presentation: String) {
    IN("in"),

    OUT("out"),

    INV("");

    override fun toString(): String {
        return this.presentation
    }
}
