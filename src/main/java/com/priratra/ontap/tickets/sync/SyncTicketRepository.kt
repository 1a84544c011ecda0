/*
 * Refreshes the local ticket store from the remote source inside syncWithDefaultRetry, labelled
 * with the class's simple name. It fetches every remote ticket, replaces the local set with them,
 * and then records the current time in UTC as the last-update mark.
 */
package com.priratra.ontap.tickets.sync

import android.annotation.SuppressLint
import com.priratra.ontap.sync.model.entity.SyncEntity
import sync.repository.SyncRepository
import ontap.sync.retry.syncWithDefaultRetry
import pillars.PillarsState
import app.tickets2.TicketLocalDatasource
import app.tickets2.TicketRemoteDatasource
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SyncTicketRepository(
    val ticketRemoteDatasource: TicketRemoteDatasource,
    val ticketLocalDatasource: TicketLocalDatasource
) : SyncRepository() {

    @SuppressLint("CheckResult")
    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry(javaClass.simpleName) {
            val remoteTickets = ticketRemoteDatasource.getAll()
            ticketLocalDatasource.deleteAndInsertAll(remoteTickets)
            // The time is read in the device zone and moved to the same instant in UTC. For
            // example, 14:00 at UTC+2 is saved as 12:00. Within an attempt it is saved only after
            // the replace has returned.
            val currentDate = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime()
            ticketLocalDatasource.saveLastUpdated(currentDate)
        }
    }

    companion object
}
