package app.ui.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The close button of a screen reached through the navigation graph: it returns to the
 * destination before it, as back does.
 */
class CloseClickListener(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().popBackStack()
    }
}
