/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading it again on each call.
 */
package survey.navigation.support

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
