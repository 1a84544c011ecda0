/*
 * Avatar view state that reads its image state from a builder once, at construction.
 */
package avatar

class AvatarViewState(builder: Builder) {
    val avatarState: AvatarImageState = builder.avatarState

    constructor() : this(Builder())

    class Builder {
        var avatarState: AvatarImageState = AvatarImageState()
    }
}
