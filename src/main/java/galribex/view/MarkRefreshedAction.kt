package galribex.view

import android.view.View
import event.Event

class MarkRefreshedAction(private val fragment: GalriBexFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        with(fragment) {
            cardsVisibilityViewModel.visibilityState.value = Event(true)
        }
    }
}
