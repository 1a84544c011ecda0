/*
 * Single check that reports whether something is currently allowed.
 */
package app.toggle

interface AllowanceGate {
    fun isAllowed(): Boolean
}
