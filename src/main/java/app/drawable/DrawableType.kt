package app.drawable

/**
 * The branded images the screens ask DrawableTypeResolver for: the day's badge, the sync and
 * home backgrounds, the avatar's default and the performance badge.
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
