package app.fragments2

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Launches a fragment.
 */
interface FragmentLauncher {
    /**
     * Launch a new fragment.
     * @param fragmentManager used to show the fragment
     * @param context the current context
     * @param addToBackStack should this fragment be added to the back stack
     */
    fun launch(
        fragmentManager: FragmentManager,
        context: Context,
        addToBackStack: Boolean
    )
}
