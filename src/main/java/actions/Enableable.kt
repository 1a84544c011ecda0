/*
 * Lets an implementer report whether it is currently enabled.
 */
package actions

interface Enableable {
    fun isEnabled(): Boolean
}
