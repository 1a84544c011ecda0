/*
 * Maps any receipt holder to a new holder built from a default builder, discarding the input
 * entirely.
 */
package app.forms2

import receipt.MessageReceiptHolder

private object DefaultStateMapper : (MessageReceiptHolder) -> MessageReceiptHolder {
    override fun invoke(state: MessageReceiptHolder): MessageReceiptHolder {
        return MessageReceiptHolder(MessageReceiptHolder.Builder())
    }

}
