/*
 * An immutable header rendering whose values are copied once from a Builder; the defaults are a
 * no-op click and a default viewer state.
 */
package app.conversation2

class HeaderRendering(
    builder: Builder
) {
    val onClick: () -> Unit = builder.onClick
    val state = builder.state

    constructor() : this(Builder())


    class Builder {
        var onClick: () -> Unit = DefaultClickAction
        var state: ImageViewerState = ImageViewerState()

        /**
         * no operation
         */
        object DefaultClickAction : () -> Unit {
            override fun invoke() {}
        }
    }
}
