/*
 * Holds a settable factory slot and lazily resolves the order use case from DependencyLocator on
 * first access.
 */
package app.di2

import app.ticket2.WelnoNoOrderListViewModel
import app.registry.ModuleRegistry
import wrapper.WrappedModel as WelnoNoOrderUseCase

object OrderUseCaseHolder {
    var factory: WelnoNoOrderListViewModel? = null
    val orderUseCase: WelnoNoOrderUseCase by lazy {
        DependencyLocator.get(WelnoNoOrderUseCase::class.java, ModuleRegistry.state) as WelnoNoOrderUseCase
    }
}
