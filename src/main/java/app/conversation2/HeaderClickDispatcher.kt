/*
 * Forwards each click to the owner's rendering onClick, read at call time.
 */
package app.conversation2

class HeaderClickDispatcher(
    private val owner: ConversationComponent
) : () -> Unit {

    override fun invoke() {
        owner.rendering.onClick.invoke()
    }
}
