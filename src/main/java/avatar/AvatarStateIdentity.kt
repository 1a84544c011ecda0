/*
 * Identity function on avatar view state; returns its argument unchanged.
 */
package avatar

internal object AvatarStateIdentity : (AvatarViewState) -> AvatarViewState {
    override fun invoke(it: AvatarViewState) = it
}
