/*
 * Runs the orders down-sync against a real database, with the remote sources replaced by
 * reflection proxies. The order history proxy records which BDR id it is asked for. It answers two
 * orders, one with a status the app does not know, while the BFF proxy throws on any call. After
 * the sync, the test joins the local writes launched on its own scope, then reads the stored
 * orders back by status.
 */
package com.priratra.ontap.orders.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthToken
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.orders.BffOrderDataSource
import app.orders.OrderLocalDatasource
import app.orders.OrderRepository as OrderRemoteRepository
import app.orders.dto.OrderAccountDto
import app.orders.dto.OrderDto
import app.orders3.OrderPrefs
import app.prefs3.DataSourcePrefs
import app.toggle.ToggleState
import auth.cache.AuthCache
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import orders.api.OrderHistoryApi
import orders.repository.OrderRepositoryImpl
import pillars.PillarsState
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncOrderRepositoryTest {

    /**
     * The same no-op logger goes both into Koin and into AuthCache.
     */
    private val silentLogger = object : ILogger {
        override fun init() {}
        override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
        override fun d(tag: String, message: String) {}
        override fun e(tag: String?, message: String?, exception: Throwable?) {}
    }

    @Before
    fun startLogger() {
        // Koin holds only the logger. stop ends it after each test, because startKoin fails while
        // another Koin context is still running.
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Every order belongs to acc-1 with the same date and amounts; only the number and status
     * differ.
     */
    private fun order(number: String, status: String) = OrderDto(
        "acc-1", "SALES_REP", null, 0.0, number, null, "2024-06-03T10:00:00", status, 10.0, 1.0, 11.0,
        emptyList(), null,
    )

    @Test
    fun theOrdersSyncStoresTheBdrsOrdersWithUnknownStatusesMarkedInvalid() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The database is built without the encryption migration.
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        val askedBdrIds = mutableListOf<String>()
        // The order history service, which can't be had here: it answers the BDR's orders.
        val api = Proxy.newProxyInstance(
            OrderHistoryApi::class.java.classLoader, arrayOf(OrderHistoryApi::class.java),
        ) { _, method, args ->
            assertEquals("fetchOrdersByBdrId", method.name)
            // The handler asserts the method name first, so any other call on the API fails the
            // test.
            askedBdrIds += args[0] as String
            listOf(OrderAccountDto(listOf(order("o-1", "DELIVERED"), order("o-2", "SOMETHING_NEW"))))
        } as OrderHistoryApi
        // The local datasource launches its writes on this scope, and its children are joined
        // below before anything is read.
        val updateScope = CoroutineScope(Job())
        // The BFF source is a proxy that throws an AssertionError naming any method called on it.
        val repository = OrderRepositoryImpl(
            OrderLocalDatasource(database.ordersDao(), updateScope),
            OrderRemoteRepository(api),
            Proxy.newProxyInstance(BffOrderDataSource::class.java.classLoader, arrayOf(BffOrderDataSource::class.java)) { _, m, _ ->
                throw AssertionError("unexpected call to ${m.name}")
            } as BffOrderDataSource,
            OrderPrefs(context, object : ToggleState { override fun isEnabled() = false }),
        )
        val authCache = AuthCache(CoroutineScope(Job()), silentLogger)
        // The token's userId, bdr-7, is the id the sync must ask orders for, as askedBdrIds checks
        // below.
        authCache.authToken = AuthToken(userId = "bdr-7", accessToken = "secret")

        val result = SyncOrderRepository(repository, authCache)
            .syncDownWithRetry(SyncEntity("SyncOrderRepository", SyncType.DOWN))
        // Without this join, the read below could run before the stored orders are written.
        updateScope.coroutineContext.job.children.toList().joinAll()

        assertEquals(PillarsState.Success, result)
        assertEquals(listOf("bdr-7"), askedBdrIds)
        // Asking for both statuses shows that SOMETHING_NEW was stored as STATUS_INVALID, not
        // dropped.
        val stored = repository.getOrdersWithFilters("acc-1", arrayListOf("DELIVERED", "STATUS_INVALID"))
        assertEquals(
            mapOf("o-1" to "DELIVERED", "o-2" to "STATUS_INVALID"),
            stored.associate { it.orderNumber to it.status },
        )
        database.close()
    }
}
