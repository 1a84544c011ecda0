/*
 * Returns each MessageReceiptHolder unchanged; the companion keeps one reusable instance.
 */
package receipt

class IdentityMapper : Function1<MessageReceiptHolder, MessageReceiptHolder> {
    override fun invoke(holder: MessageReceiptHolder): MessageReceiptHolder = holder

    companion object {
        val identity = IdentityMapper()
    }
}
