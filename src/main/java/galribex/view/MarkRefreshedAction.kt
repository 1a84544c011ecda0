/*
 * Puts a fresh true event on the details view model's visibility state. Observers that take each
 * event once see it as new.
 */
package galribex.view

import android.view.View
import event.Event
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

class MarkRefreshedAction(private val fragment: GalriBexFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        with(fragment) {
            detailsViewModel.visibilityState.value = Event(true)
        }
    }
}
