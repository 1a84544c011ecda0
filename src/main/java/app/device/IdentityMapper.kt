/*
 * A function object that returns its String argument unchanged.
 */
package app.device

object IdentityMapper : (String) -> String {
    override fun invoke(t: String) = t
}
