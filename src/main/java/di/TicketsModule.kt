/*
 * Provides the ticket sources as shared singletons, plus a repository factory that builds a new
 * TicketRepositoryImpl around those same sources on every request.
 */
package di

import org.koin.dsl.module
import app.tickets2.TicketLocalDatasource
import app.tickets2.TicketLocalDatasourceImpl
import app.tickets2.TicketRemoteDatasource
import app.tickets2.TicketRemoteDatasourceImpl
import app.tickets2.TicketRepository
import app.tickets2.TicketRepositoryImpl

val TicketsModule = module {
    single<TicketRemoteDatasource> { TicketRemoteDatasourceImpl(get()) }
    single<TicketLocalDatasource> {
        TicketLocalDatasourceImpl(
            ticketDao = get(),
            updateScope = get(),
            sharedPreferences = get()
        )
    }
    factory<TicketRepository> {
        // the local source is resolved before the remote one
        val localDatasource = get<TicketLocalDatasource>()
        val remoteDatasource = get<TicketRemoteDatasource>()
        // The constructor takes the remote source first, which is the opposite of the resolution
        // order above.
        TicketRepositoryImpl(remoteDatasource, localDatasource)
    }
}
