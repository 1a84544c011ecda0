/*
 * Runs CustomerSupportViewModel against a local backend served from stubs/backend/seed.json, using
 * the app's own base-URL Koin module, OkHttp client builder and Retrofit with Gson. The backend's
 * address goes into the backend.url system property before the Koin module resolves the base URL.
 * The user and feature flags go into ConfigCache first. The test records every MyRequestsLinkState
 * that accountDataLazy emits and expects exactly a loading state followed by one showing requests
 * with the new-message indicator.
 */
package contactus

import android.os.Looper
import api.SupportApi
import app.order.model.TicketUser
import app.support4.MyRequestsLinkState
import app.welnono.repository.CustomerSupportSectionRepository
import config.ConfigCache
import customer.support.section.CustomerSupportSectionNetworkDataSource
import customersupport.CustomerSupportFlags
import di.BaseUrlModuleDefinition
import di.DatabaseSource
import java.nio.file.Path
import network.client.DefaultOkHttpClientBuilderProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class CustomerSupportViewModelTest {

    @Test
    fun myRequestsLinkShowsTheAccountsRequestsFromTheBackendStandIn() {
        val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        System.setProperty("backend.url", backend.start(0))
        // Seeds the cache with account-1 and with the new-message indicator enabled; both expected
        // states carry isNewMessageIndicatorEnabled = true to match.
        ConfigCache.cache.put("UserModelKey", TicketUser(accountId = "account-1"))
        ConfigCache.cache.put("CustomerSupportFlagsKey", CustomerSupportFlags(newMessageIndicatorEnabled = true))
        try {
            // A standalone Koin application rather than the global context, so only the base-URL
            // definition is loaded and nothing needs stopping.
            val baseUrl = koinApplication { modules(module { BaseUrlModuleDefinition(this) }) }
                .koin.get<String>(named(DatabaseSource.BASE_URL))
            val api = Retrofit.Builder().baseUrl(baseUrl)
                .client(DefaultOkHttpClientBuilderProvider().getOkHttpClientBuilder().build())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(SupportApi::class.java)
            val viewModel = CustomerSupportViewModel(
                CustomerSupportSectionRepository(CustomerSupportSectionNetworkDataSource(api))
            )

            val states = mutableListOf<MyRequestsLinkState>()
            // observeForever needs no lifecycle owner; the observer records the loading state and
            // each later one in order.
            viewModel.accountDataLazy.observeForever { states.add(it) }
            // Polls for up to ten seconds. Each round runs the main looper's queued work, where
            // the observer is called, then sleeps 20 ms so the network call on another thread can
            // finish.
            val deadline = System.currentTimeMillis() + 10_000
            while (states.size < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(
                listOf(
                    MyRequestsLinkState(isLoading = true, isNewMessageIndicatorEnabled = true),
                    MyRequestsLinkState(hasMyRequests = true, hasNewIndicator = true, isNewMessageIndicatorEnabled = true)
                ),
                states
            )
        } finally {
            // Cleanup runs even when an assertion fails, so the cache, the property and the server
            // do not leak into other tests.
            ConfigCache.cache.evictAll()
            System.clearProperty("backend.url")
            backend.stop()
        }
    }
}
