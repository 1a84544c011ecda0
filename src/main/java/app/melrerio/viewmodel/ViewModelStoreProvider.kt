/*
 * Returns the activity's view model store on each call, for code that expects a store-producing
 * function.
 */
package app.melrerio.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
