package app.drawable

/**
 * The brand images a screen asks for: the badge (DEFAULT), the full-screen backgrounds (Special),
 * the avatar's mask (Alt) and the performance header (Performance).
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
