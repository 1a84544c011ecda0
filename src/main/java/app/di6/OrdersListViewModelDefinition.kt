package app.di6

import app.orders.list.OrdersListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The orders list's view model: the account id (null when none is known) and whether the list is a
 * preview come from the fragment's parameters, the rest from the scope.
 */
object OrdersListViewModelDefinition : Function2<Scope, ParametersHolder, OrdersListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrdersListViewModel =
        OrdersListViewModel(
            parameters[0],
            parameters[1],
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
