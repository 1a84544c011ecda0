/*
 * Back-press handler that first pops the back stack of the navigation controller found for the
 * fragment, then calls the fragment's finishWithResult.
 */
package galribex.view

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

internal class BackPressCallback(private val fragment: GalriBexFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).popBackStack()
        fragment.finishWithResult()
    }
}
