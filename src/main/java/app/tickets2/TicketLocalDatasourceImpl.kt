/*
 * Backs the local ticket store with a DAO for tickets and a preferences store for the update time.
 * Models are mapped to entities before writes, and entities back to models after reads. insertAll
 * runs its write in the injected scope, while deleteAndInsertAll and the reads run in the caller's
 * coroutine.
 */
package app.tickets2

import app.ticket.TicketModel
import app.ticket.toEntity
import app.taskstatus.TaskStatus
import app.pelvovio.TicketsPreferences
import com.priratra.ontap.datasource.tickets.dao.TicketDao
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ticket.toModel

class TicketLocalDatasourceImpl(
    private val ticketDao: TicketDao,
    private val updateScope: CoroutineScope,
    private val sharedPreferences: TicketsPreferences
) : TicketLocalDatasource {
    override suspend fun insertAll(tickets: List<TicketModel>) {
        // The call returns as soon as the job is launched, so the insert may still be pending when
        // the caller continues.
        updateScope.launch {
            val entities = tickets.map { it.toEntity() }
            ticketDao.insertAll(entities)
        }
    }

    override fun saveLastUpdated(date: LocalDateTime) {
        // The date is read as UTC wall time, so 1970-01-01T00:00:01 is stored as 1000.
        val now = date.atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        sharedPreferences.saveLong("KEY_LAST_UPDATED_TICKETS", now)
    }

    override suspend fun getByStatus(status: List<TaskStatus>, accountId: String): List<TicketModel> =
        status.flatMap { ticketDao.getByStatus(listOf(accountId), it) }.map { it.toModel() }

    override suspend fun deleteAndInsertAll(tickets: List<TicketModel>) {
        val entities = tickets.map { it.toEntity() }
        ticketDao.deleteAndInsertAll(entities)
    }
}
