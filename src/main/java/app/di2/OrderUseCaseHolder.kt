package app.di2

import app.ticket2.WelnoNoOrderListViewModel
import com.google.gson.internal.g_2
import wrapper.WelnoNoOrderUseCase

object OrderUseCaseHolder {
    var factory: WelnoNoOrderListViewModel? = null
    /**
     * Resolved once on first access; later reads reuse the same instance.
     */
    val orderUseCase: WelnoNoOrderUseCase by lazy {
        DependencyLocator.get(WelnoNoOrderUseCase::class.java, g_2.e()) as WelnoNoOrderUseCase
    }
}
