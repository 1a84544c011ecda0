/*
 * Saves an order through OrderSaverImpl into a Room database built by the app's factory. It then
 * reads the order back through GetOrdersUseCaseImpl and expects it under the open tab as placed,
 * with the saved delivery date and total. Both remote sources and the feature flags are proxies
 * that throw on any call, so passing shows that saving and listing stay local. The local
 * datasource writes on a separate scope, and the test joins that scope's jobs before reading.
 */
package orders2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cart.model.CSSummaryModel
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.featureflags.FeatureFlags
import app.order.status.OrderListTab
import app.orders.BffOrderDataSource
import app.orders.OrderLocalDatasource
import app.orders.OrderRemoteSource
import app.orders3.OrderPrefs
import app.prefs3.DataSourcePrefs
import app.state.SuccessState
import app.toggle.ToggleState
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import java.lang.reflect.Proxy
import java.time.LocalDate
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
import orders.repository.OrderRepositoryImpl
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlacedOrderTest {

    @Before
    fun startLogger() {
        val silentLogger = object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        }
        // Koin throws if started twice, so the @After stopKoin must run between tests.
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        // Robolectric has no AndroidKeyStore provider, so this one is installed before the test
        // builds the database or preferences.
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    /** Neither remote source nor the feature flags are reached when orders are read locally. */
    private inline fun <reified T> unreached(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call to ${method.name}")
        } as T

    @Test
    fun aPlacedOrderIsStoredAndListedUnderTheAccountsOpenOrders() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        // Built with the encryption migration flag reporting false.
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        // A plain Job with no dispatcher, so work launched here runs on Dispatchers.Default. The
        // Job is kept so the test can find the children it spawned.
        val updateScope = CoroutineScope(Job())
        val repository = OrderRepositoryImpl(
            OrderLocalDatasource(database.ordersDao(), updateScope),
            unreached<OrderRemoteSource>(),
            unreached<BffOrderDataSource>(),
            OrderPrefs(context, object : ToggleState { override fun isEnabled() = false }),
        )

        OrderSaverImpl(repository).saveOrder(
            accountId = "acc-1",
            customerName = "Corner Bar",
            cartItems = emptyList(),
            comboItems = emptyList(),
            summary = CSSummaryModel(10f, 1f, 0f, 11f, null),
            comment = null,
            deliveryDate = "2024-06-03",
        )
        // Waits for every write launched on updateScope. Without this the read below could run
        // before the saved order is stored.
        updateScope.coroutineContext.job.children.toList().joinAll()
        val listed = GetOrdersUseCaseImpl(repository, unreached<FeatureFlags>())("acc-1", false)

        // The cast assumes success and fails with ClassCastException on any other state.
        val tabs = (listed as SuccessState).result
        assertEquals(OrderListTab.OPEN, tabs.first().listType)
        val order = tabs.first().list.single()
        assertEquals("PLACED", order.status)
        assertEquals(LocalDate.of(2024, 6, 3), order.deliveryDate)
        // The summary's fourth value, 11f, comes back as the order's total of 11.0.
        assertEquals(11.0, order.total, 0.0)
        database.close()
    }
}
