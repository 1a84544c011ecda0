package ui.typingindicator

/**
 * A no-op operation for the
 * [app.state3.StateTransformer.transform] method to
 * trigger an UI rendering.
 */
internal object IdentityRenderingUpdate :
    (TypingIndicatorViewState) -> TypingIndicatorViewState {
    /**
     * Returns the same state, so transform only re-renders and changes nothing.
     */
    override fun invoke(it: TypingIndicatorViewState) = it
}
