package app.drawable

/**
 * Drawables that a screen asks for by role rather than by resource; DrawableTypeResolver maps
 * them to resources. Special.Default is the sync screen's background, Special.Alt the darker one
 * it turns to when the sync fails.
 */
sealed class DrawableType {
    sealed class Special : DrawableType() {
        object Default : Special()
        object Alt : Special()
    }
}
