/*
 * Tests GalvaNixCartRepository.deleteCart over a Retrofit CartApi whose OkHttp client is answered
 * by an interceptor, so no socket is opened. Every request is recorded as its method, encoded path
 * and vendorAccountId header. GET requests receive the given cart-list JSON, and other methods get
 * an empty 200 body. The tests expect a lookup of the account's carts followed by a delete of the
 * first cart, and no delete when the list is empty.
 */
package datasource.galvanix.repository

import app.api2.CartApi
import app.remote.CartRemoteDatasourceImpl
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class GalvaNixCartRepositoryTest {

    /**
     * Shared by the interceptor and the assertions; JUnit makes a new test instance for each test,
     * so each one starts with an empty list.
     */
    private val requests = mutableListOf<String>()

    private fun repository(cartsJson: String): GalvaNixCartRepository {
        // Answers every call on this machine: the cart list for a GET, an empty body otherwise.
        val server = Interceptor { chain ->
            val request = chain.request()
            // Example: a GET for bees-1 with header vendor-9 is recorded as "GET
            // /api/.../accounts/bees-1/carts vendor-9"; a missing header would appear as null.
            requests += "${request.method} ${request.url.encodedPath} ${request.header("vendorAccountId")}"
            val body = if (request.method == "GET") cartsJson else ""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // The interceptor answers before any connection, so the localhost address only satisfies
        // Retrofit's need for a base URL.
        val api = Retrofit.Builder().baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor(server).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(CartApi::class.java)
        return GalvaNixCartRepository(CartRemoteDatasourceImpl(api))
    }

    @Test
    fun deletesTheFirstCartOfTheAccount() = runBlocking {
        val repository = repository(
            """[{"id":"cart-7","accountId":"bees-1","vendorId":"v","items":[],"combos":[],"required":false}]"""
        )

        // The vendor account vendor-9 travels as the header, not in the path.
        val result = repository.deleteCart("bees-1", "vendor-9")

        assertTrue(result.isSuccess)
        // The delete path ends with cart-7, the id of the first cart in the JSON.
        assertEquals(
            listOf(
                "GET /api/bees-force-order-taking-bff/v1/accounts/bees-1/carts vendor-9",
                "DELETE /api/bees-force-order-taking-bff/v1/accounts/bees-1/carts/cart-7 vendor-9",
            ),
            requests,
        )
    }

    @Test
    fun sendsNoDeleteWhenTheAccountHasNoCart() = runBlocking {
        // An empty array means there is no cart to delete, which deleteCart reports as a failed
        // Result rather than by throwing.
        val result = repository("[]").deleteCart("bees-1", "vendor-9")

        assertTrue(result.isFailure)
        // Only the GET was sent.
        assertEquals(1, requests.size)
    }
}
