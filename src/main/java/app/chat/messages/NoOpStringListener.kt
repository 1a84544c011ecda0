/*
 * Shared String callback that ignores every value it receives.
 */
package app.chat.messages

object NoOpStringListener : (String) -> Unit {
    override fun invoke(p1: String) {
        //Not implemented
    }
}
