/*
 * Keeps the support services on one object as lazy properties, so callers read them directly
 * instead of having them injected.
 */
package app.apiholder

import api.OrderApi
import api.SupportApi
import api.WelnoNoApi
import api.ZendeskApi
import app.tickethistory.TicketHistoryApi
import app.vendors.VendorApi
import datasource.TicketDetailsDataSource
import org.koin.core.context.GlobalContext
import representatives.SalesRepresentativesService
import retrofit2.Retrofit
import service.TicketDetailsApi

/**
 * The customer-support services, each made once on first use from the Retrofit that Koin builds
 * over the configured base URL.
 */
object ApiHolder {

    /**
     * This looks up Retrofit in the global Koin context when it runs, so Koin must be started
     * before any property below is first read.
     */
    private fun <T> create(service: Class<T>): T = GlobalContext.get().get<Retrofit>().create(service)

    /**
     * By default lazy synchronizes the first read, so each service is created at most once even if
     * threads race to read it.
     */
    val formsInterface: SupportApi by lazy { create(SupportApi::class.java) }
    val welnoNoContentTypeApi: WelnoNoApi by lazy { create(WelnoNoApi::class.java) }
    val ticketHistoryAPI: TicketHistoryApi by lazy { create(TicketHistoryApi::class.java) }
    val ticketDetailsApi: TicketDetailsApi by lazy { create(TicketDetailsApi::class.java) }
    val ticketPublicCommentsApi: TicketDetailsDataSource by lazy { create(TicketDetailsDataSource::class.java) }
    val selreLioApi: SalesRepresentativesService by lazy { create(SalesRepresentativesService::class.java) }
    val norriToApi: VendorApi by lazy { create(VendorApi::class.java) }
    internal val formsOrder: OrderApi by lazy { create(OrderApi::class.java) }
    val zendeskApi: ZendeskApi.Service by lazy { create(ZendeskApi.Service::class.java) }
}
