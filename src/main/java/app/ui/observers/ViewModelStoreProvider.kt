/*
 * Returns the host activity's ViewModelStore, resolving the activity anew each call.
 */
package app.ui.observers

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: FragmentActivityProvider) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner().viewModelStore
}
