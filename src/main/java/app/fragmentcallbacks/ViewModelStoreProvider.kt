/*
 * Returns the ViewModelStore of the fragment ownerProducer gives at each call, not one captured at
 * construction.
 */
package app.fragmentcallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val ownerProducer: () -> Fragment) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
