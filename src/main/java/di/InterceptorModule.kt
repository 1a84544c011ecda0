/*
 * Registers a Koin factory for OkHttpClientProvider. The client builder provider and the request
 * timeout flag are resolved from the scope, and the interceptor list is assembled each time the
 * factory runs. The interceptors are added in a fixed order, and one more is appended at the end
 * when a feature toggle is on.
 */
package di

import network.client.OkHttpClientProvider
import network.client.OkHttpClientProviderImpl
import app.network4.AuthorizationInterceptor
import app.network4.BdrHeaderInterceptor
import app.network4.CountryHeaderInterceptor
import app.network4.RequestTraceInterceptor
import app.network4.TimeZoneInterceptor
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module as buildModule
import okhttp3.logging.HttpLoggingInterceptor
import app.toggle.FeatureToggle

object InterceptorModule {

    val module = buildModule(moduleDeclaration = ClientModuleDefinition)

    private object ClientModuleDefinition : (Module) -> Unit {
        override fun invoke(registry: Module) {
            // As a factory, each injection builds a new provider with a new interceptor list and
            // the toggle state read at that moment.
            registry.factory<OkHttpClientProvider>(definition = ClientFactory)
        }
    }

    private object ClientFactory : (Scope, ParametersHolder) -> OkHttpClientProvider {
        override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClientProvider {
            return OkHttpClientProviderImpl(
                okHttpClientBuilderProvider = scope.get(),
                interceptors = getInterceptors(scope),
                requestTimeoutFeatureFlag = scope.get(),
            )
        }
    }

    /**
     * The list is mutable only so the conditional interceptor can be appended inside apply before
     * it is returned as a List.
     */
    private fun getInterceptors(scope: Scope): List<Interceptor> {
        return mutableListOf<Interceptor>(
            scope.get<AuthorizationInterceptor>(),
            scope.get<CountryHeaderInterceptor>(),
            scope.get<RequestTraceInterceptor>(),
            scope.get<HttpLoggingInterceptor>(),
            scope.get<TimeZoneInterceptor>(),
        ).apply {
            // The toggle is read on every factory call. When it is enabled the list has six
            // entries with the header interceptor last; when it is disabled the list has five.
            val bdrHeaderEnabled = scope.get<FeatureToggle>().isEnabled
            if (bdrHeaderEnabled) {
                add(scope.get<BdrHeaderInterceptor>())
            }
        }
    }

}
