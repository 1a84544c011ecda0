/*
 * Returns a fresh NoOpService every time it is invoked.
 */
package app.di12

import support.ticket.NoOpService

object NoOpServiceProvider: () -> Any {

    override operator fun invoke(): Any {
        return NoOpService()
    }

}
