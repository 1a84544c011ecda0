/*
 * Holds the ticket API and the data source that the ticketdetails extension functions use for all
 * their network and storage calls.
 */
package app.ticketdetails

import app.network3.BaseNetworkDataSource

import datasource.TicketDetailsDataSource

import service.TicketDetailsApi

class TicketDetailsRepository(
    val api: TicketDetailsApi,
    val dataSource: TicketDetailsDataSource
) : BaseNetworkDataSource()
