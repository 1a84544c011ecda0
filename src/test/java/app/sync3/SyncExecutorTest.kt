/*
 * Exercises SyncExecutor, which resolves a SyncRepository from Koin using each entity's tag as the
 * qualifier name and emits one SyncInfo per entity as a flow. Each test starts Koin with only the
 * repositories it needs, and tearDown stops Koin so the global context does not carry over between
 * tests. The first test checks ordering and what happens to a tag with no repository. The second
 * checks that a large batch is fully reported.
 */
package app.sync3

import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.sync_type.SyncType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import pillars.PillarsState
import sync.repository.SyncRepository

@RunWith(RobolectricTestRunner::class)
class SyncExecutorTest {

    @After
    fun tearDown() {
        // Koin's startKoin throws if a global context is already running, so each test's context
        // must be stopped here.
        stopKoin()
    }

    @Test
    fun runsEachEntityThroughItsTaggedRepositoryAndFailsATagWithNone() {
        val synced = mutableListOf<String>()
        startKoin {
            modules(module {
                // The qualifier name matches the entity tag, which is how the executor finds this
                // repository.
                single<SyncRepository>(named("SyncTaskHistoryRepository")) {
                    object : SyncRepository() {
                        /**
                         * Records each tag that reached a repository, so the test can show the
                         * unknown tag never got one.
                         */
                        override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
                            PillarsState.Success.also { synced += entity.tag }
                    }
                }
            })
        }
        val history = SyncEntity("SyncTaskHistoryRepository", SyncType.DOWN, isPriority = true)
        // No repository is registered under this tag, yet its entity still yields a FAILED
        // SyncInfo instead of an exception.
        val unknown = SyncEntity("SyncUnknownRepository", SyncType.UP)

        // The unknown entity is listed first, but the executor reports the priority entity first.
        // toList collects the whole flow, so it returns only after every entity has been reported.
        val infos = runBlocking { SyncExecutor(listOf(unknown, history)).executeSync().toList() }

        assertEquals(listOf("SyncTaskHistoryRepository"), synced)
        // The priority entity runs and reports first.
        assertEquals(listOf(history, unknown), infos.map { it.syncEntity })
        // hasFailed follows status: false for SUCCEED and true for FAILED.
        assertEquals(Status.SUCCEED, infos[0].status)
        assertFalse(infos[0].hasFailed())
        assertEquals(Status.FAILED, infos[1].status)
        assertTrue(infos[1].hasFailed())
    }

    @Test
    fun reportsEveryEntityOfAPhaseLargerThanTheFlowsBuffer() {
        startKoin {
            modules(module {
                single<SyncRepository>(named("SyncTasksRepository")) {
                    object : SyncRepository() {
                        override suspend fun syncUpWithRetry(): PillarsState = PillarsState.Success
                    }
                }
            })
        }
        // One hundred UP entities share one tag. syncUpWithRetry takes no entity, so every call
        // succeeds the same way.
        val entities = List(100) { SyncEntity("SyncTasksRepository", SyncType.UP) }

        val infos = runBlocking { SyncExecutor(entities).executeSync().toList() }

        // Every entity must be reported. A count below 100 would mean emissions were lost once the
        // flow's buffer filled.
        assertEquals(100, infos.size)
    }
}
