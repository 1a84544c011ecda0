/*
 * Returns the given rendering unchanged, from one shared instance that holds no state.
 */
package app.conversation2

/* ---------- STATIC MAP INSTANCE ---------- */
object IdentityMapper : (HeaderRendering) -> HeaderRendering {
    override fun invoke(rendering: HeaderRendering): HeaderRendering {
        return rendering
    }
}
