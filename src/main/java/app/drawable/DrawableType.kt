package app.drawable

/**
 * Drawables that a screen asks for by role rather than by resource; DrawableTypeResolver maps
 * them to resources. Special.Default is the sync screen's background, Special.Alt the darker one
 * it turns to when the sync fails; DEFAULT is the day's badge, Alt.Default the avatar's default
 * and Performance.DrawableTypeDefault the performance badge.
 */
sealed class DrawableType {
    object DEFAULT : DrawableType()

    sealed class Special : DrawableType() {
        object Default : Special()
        object Alt : Special()
    }

    sealed class Alt : DrawableType() {
        object Default : Alt()
    }

    sealed class Performance : DrawableType() {
        object DrawableTypeDefault : Performance()
    }
}
