/*
 * Checks TaskHistoryRemoteDataSource's lookup by account ids against an in-memory ValdaTroApi. The
 * fake records the ids it was asked for and either returns one history per id or throws
 * ConnectException. The assertions expect the ids passed through unchanged, the results kept in
 * the same order, and the offline failure wrapped in a Result.
 */
package history

import app.taskhistory3.TaskHistoryDto
import app.valdatro.ValdaTroApi
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskHistoryRemoteLookupTest {

    /**
     * Fake API: reachable decides between answering and throwing, and getAll is not used by this
     * lookup.
     */
    private class Backend(private val reachable: Boolean) : ValdaTroApi {
        var askedFor: List<String>? = null
        override suspend fun getHistory(accountId: List<String>): List<TaskHistoryDto> {
            askedFor = accountId
            if (!reachable) throw ConnectException("offline")
            // Each id becomes a history whose second constructor value, 2, is what the assertion
            // below reads as openTasksCount.
            return accountId.map { TaskHistoryDto(it, 2, 1, 0, emptyList(), emptyList(), emptyList()) }
        }
        override suspend fun getAll(): List<TaskHistoryDto> = emptyList()
    }

    @Test
    fun byIdLookupSendsTheAccountsAndMapsEachHistoryOrFailsWhenOffline() = runBlocking {
        val backend = Backend(reachable = true)
        val histories = TaskHistoryRemoteDataSource(backend).getListTaskHistoryByAccountId(listOf("acc-1", "acc-2"))
            .getOrThrow()
        assertEquals(listOf("acc-1", "acc-2"), backend.askedFor)
        assertEquals(listOf("acc-1", "acc-2"), histories.map { it.accountId })
        assertEquals(2, histories[0].openTasksCount)

        val offline = TaskHistoryRemoteDataSource(Backend(reachable = false)).getListTaskHistoryByAccountId(listOf("acc-1"))
        // The connection error comes back inside the Result instead of being thrown from the call.
        assertTrue(offline.exceptionOrNull() is ConnectException)
    }
}
