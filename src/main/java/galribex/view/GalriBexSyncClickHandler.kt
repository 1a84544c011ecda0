/*
 * Click handler that launches the add-to-route coroutine in the view model's scope on the view
 * model's own dispatcher, so the work is cancelled along with the view model.
 */
package galribex.view

import android.view.View
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment
import kotlinx.coroutines.launch

internal class GalriBexSyncClickHandler(private val fragment: GalriBexFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.galriBexViewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            AddToRouteCoroutine(viewModel).execute()
        }
    }
}
