package support

import com.dranero.android.crs.model.type.getStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test

/** A ticket's status as the ticket list shows it (its label, colour and the action-required note). */
class TicketStatusTest {

    @Test
    fun solvedResolvedAndClosedShowAsCompletedOnlyPendingAsksForActionAndAnUnknownStatusShowsOpen() {
        val flows = listOf("OPEN", "SOLVED", "RESOLVED", "CLOSED", "PROCESSING", "NEW_MESSAGE", "PENDING", "ERROR", "resolved", "")
            .map { getStatusEnum(it).historyResources.flow }
        assertEquals(
            listOf("open", "completed", "completed", "completed", "processing", "new_message", "action_required", "error", "open", "open"),
            flows
        )
    }
}
