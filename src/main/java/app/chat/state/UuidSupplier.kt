/*
 * Returns a freshly generated random UUID string on every call.
 */
package app.chat.state

import java.util.UUID

object UuidSupplier: () -> String {
    override fun invoke() = UUID.randomUUID().toString()
}
