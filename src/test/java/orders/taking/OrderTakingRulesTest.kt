/*
 * Checks order-taking rules under Robolectric, with a Koin context that holds only a no-op logger:
 * the counter component's clamp to its max count, the cart view model's unit count after success
 * and failure, the cart use case's result for an account with no carts, and the orders data
 * source's error for a refused order. Each test builds its own collaborators. Stubs that call
 * error("not asked") stand for calls the test expects never to happen.
 */
package orders.taking

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.api2.OrderApi
import app.cart.model.CartContentModel
import app.cart.model.CartModel
import app.checkout.request.PlaceOrderRequestModel
import app.checkout.request.PlaceOrderRequestPaymentModel
import app.galvanix.ProductCounterComponent
import app.remote.GalvaNixOrdersRemoteDatasource
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.ILogger
import app.repository.CartRepository
import galvanix.usecase.GalvaNixQuery
import galvanix.usecase.GetCartsByAccountIdUseCaseImpl
import galvanix.usecase.OrderQuery
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Order taking's rules: the counter's stock limit, the cart's count, a refused order's message. */
@RunWith(RobolectricTestRunner::class)
class OrderTakingRulesTest {

    @Before
    fun startLogger() {
        val silent = object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        }
        // Koin throws if started while a context is already running, so stop() must run after
        // every test before the next @Before starts it again.
        startKoin { modules(module { single<ILogger> { silent } }) }
    }

    @After
    fun stop() = stopKoin()

    /**
     * With maxCount 2, three clicks take the count to 1, then 2, then leave it at 2. The callback
     * gets false, true, true, so it fires on every click and still reports true when a click is
     * refused at the limit. After the limit is reached the plus button is disabled.
     */
    @Test
    fun theCounterStopsAtTheItemsStock() {
        val maxReached = mutableListOf<Boolean>()
        // The component is inflated in a MaterialComponents theme because Material widgets need
        // one to resolve their theme attributes.
        val counter = ProductCounterComponent(android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar))
        counter.maxCount = 2
        counter.onMaxReached = { maxReached += it }
        val plus = counter.findViewById<View>(R.id.plus_button)
        repeat(3) {
            plus.performClick()
            // Advances the main looper 100 ms after each click so work the click posts runs before
            // the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(2, counter.count)
        assertFalse(plus.isEnabled)
        assertEquals(listOf(false, true, true), maxReached)
    }

    /** A count typed above the stock, the keyboard closed with Back, is held to the stock too. */
    @Test
    fun aTypedCountAboveTheStockIsHeldToItWhenTheKeyboardCloses() {
        val counter = ProductCounterComponent(android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar))
        counter.maxCount = 2
        val field = counter.findViewById<android.widget.EditText>(R.id.text_input_field)
        field.requestFocus()
        field.setText("5")
        // Back delivered before the IME, as it arrives while the keyboard is up. Only then is the
        // typed 5 held to the max of 2.
        counter.dispatchKeyEventPreIme(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertEquals(2, counter.count)
    }

    @Test
    fun theCartCountsUnitsAndOnlyAMissingCartEmptiesIt() {
        // Neither query is ever called, because responses are fed straight to handleCartResponse.
        val viewModel = GalvaNixCartCatalogViewModel(object : OrderQuery {
            override suspend fun queryOrder(accountId: String, accessToken: String) = error("not asked")
        }, object : GalvaNixQuery {
            override suspend fun queryGalvaNix(accountId: String, accessToken: String, request: app.checkout.request.CartRequestModel) = error("not asked")
        })
        // The count adds quantities from both lists: 2 units of the item plus 3 of the combo gives
        // 5.
        viewModel.handleCartResponse(Result.success(CartModel("cart-1", "account-1", "vendor-1",
            listOf(CartContentModel("pf-lager-12", 2)), listOf(CartContentModel("combo-1", 3)), false)))
        assertEquals(5, viewModel.cartCount.value)

        // A 500 zeroes the count but keeps the two entries from the earlier success in cartItems.
        viewModel.handleCartResponse(Result.failure(httpError(500)))
        assertEquals(0, viewModel.cartCount.value)
        assertEquals(2, viewModel.cartItems.value!!.size)

        // A 404 is the only failure here that clears cartItems.
        viewModel.handleCartResponse(Result.failure(httpError(404)))
        assertEquals(emptyList<CartContentModel>(), viewModel.cartItems.value)
    }

    /** An account with no cart on the backend reads as a failed cart, not a thrown exception. */
    @Test
    fun anAccountWithoutACartReadsAsAFailedCart() = runBlocking {
        val noCarts = object : CartRepository {
            // The repository succeeds with an empty list, and the use case turns that into a
            // failed Result.
            override suspend fun getCartsByAccountId(idToken: String, accountId: String) = Result.success(emptyList<CartModel>())
            override suspend fun upsertCart(idToken: String, accountId: String, cartRequest: app.checkout.request.CartRequestModel) = error("not asked")
            override suspend fun updateSingleCartSimulation(accountId: String, cartId: String, cartRequest: app.checkout.request.CartBodyRequestModel) = error("not asked")
            override suspend fun deleteCart(accountId: String, cartId: String) = error("not asked")
            override suspend fun createSingleCartSimulation(accountId: String, cartId: String, cartRequest: app.checkout.request.CartBodyRequestModel) = error("not asked")
        }
        assertTrue(GetCartsByAccountIdUseCaseImpl(noCarts).queryOrder("account-1", "visit-1").isFailure)
    }

    @Test
    fun aRefusedOrderFailsWithTheBackendsFirstMessage() = runBlocking {
        val request = PlaceOrderRequestModel("cart-1", "dw-1", PlaceOrderRequestPaymentModel("CASH", null), null)
        // The 422 body carries two messages. The failure's message is the first one's text, and
        // the second is ignored.
        val refused = orders(422, """{"carts":[{"id":"cart-1","vendorName":"vendor-1","order":null,
            "messages":[{"type":"ERROR","text":"Credit limit exceeded","module":"CREDIT"},{"type":"ERROR","text":"second","module":null}]}]}""")
            .getOrderSummary("account-1", "account-1", request)
        assertEquals("Credit limit exceeded", refused.exceptionOrNull()!!.message)

        // An HTML body can't be read as the JSON error shape, so the failure carries a null
        // message.
        val unreadable = orders(500, "<html>down</html>").getOrderSummary("account-1", "account-1", request)
        assertNull(unreadable.exceptionOrNull()!!.message)
    }

    /**
     * Builds the retrofit HttpException that a failed call of this status would raise, with a
     * placeholder JSON body.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody("application/json".toMediaType())))

    /** The order API, answering every request with this status and body. */
    private fun orders(code: Int, body: String): GalvaNixOrdersRemoteDatasource {
        // The interceptor never calls chain.proceed, so no network is touched and every request
        // gets this code and body. OkHttp's builder needs the request, protocol and message that
        // are set here.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Retrofit requires a base URL ending in a slash. The host is never contacted because the
        // interceptor answers first.
        return GalvaNixOrdersRemoteDatasource(Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(OrderApi::class.java))
    }
}
