/*
 * Like NoOpServiceProvider, each invocation returns a new NoOpService.
 */
package app.di12

import support.ticket.NoOpService

object NoOpTicketServiceProvider: () -> Any {

    override operator fun invoke(): Any {
        return NoOpService()
    }

}
