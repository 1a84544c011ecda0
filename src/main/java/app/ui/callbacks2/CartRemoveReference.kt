/*
 * Takes no arguments and, when called, sets the search view model's isRefreshing flag to true.
 */
package app.ui.callbacks2

import kotlin.jvm.internal.Lambda
import orders.taking.viewmodel.GalvaNixSearchViewModel

class CartRemoveReference(private val receiver: GalvaNixSearchViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        receiver.isRefreshing.value = true
    }
}
