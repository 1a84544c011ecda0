/*
 * Checks that sales representatives loaded by SelreLioViewModel from the seeded local backend
 * reach its uiState as a Success. The backend address is set in backend.url before the base-URL
 * Koin module is read. The API is built with the app's OkHttp client and Gson. The test waits
 * while the state is Initial or Loading, then expects a single representative type holding a
 * single representative.
 */
package contactus

import android.os.Looper
import app.evsafen.state.SelreLioState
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
import representatives.SalesRepresentativesService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import selrelio.SelreLioDataSource
import selrelio.service.SalesRepresentativeService
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SelreLioViewModelTest {

    @Test
    fun salesRepresentativesFromTheBackendStandInReachTheScreenState() {
        // The app's own client and address, pointed at the stand-in by the backend.url setting.
        val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        System.setProperty("backend.url", backend.start(0))
        try {
            // A fresh Koin application holding only the base-URL definition, which reads the
            // address set just above.
            val baseUrl = koinApplication { modules(module { BaseUrlModuleDefinition(this) }) }
                .koin.get<String>(named(DatabaseSource.BASE_URL))
            val api = Retrofit.Builder().baseUrl(baseUrl)
                .client(DefaultOkHttpClientBuilderProvider().getOkHttpClientBuilder().build())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(SalesRepresentativesService::class.java)

            // The first load starts as the view model is made.
            val viewModel = SelreLioViewModel(SalesRepresentativeService(SelreLioDataSource(api)))
            // Waits at most ten seconds for the state to leave Initial and Loading, running queued
            // main-looper work each round and sleeping 20 ms between rounds; an Error state also
            // ends the wait.
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.uiState.value.let { it is SelreLioState.Initial || it is SelreLioState.Loading } &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // The cast fails the test with a ClassCastException if the load ended in any state
            // other than Success, including after a timeout.
            val state = viewModel.uiState.value as SelreLioState.Success
            // single() also fails unless the response holds exactly one type.
            val sales = state.response.content.single()
            assertEquals("Sales", sales.typeName)
            assertEquals("Ana Souza", sales.representatives.single().name)
            assertEquals(listOf("5511999990000"), sales.representatives.single().phones)
        } finally {
            // Done in finally, so a failed assertion still clears the address and stops the
            // server.
            System.clearProperty("backend.url")
            backend.stop()
        }
    }
}
