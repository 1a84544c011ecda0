/*
 * Implements NavigationHelper by delegating to the Navigation library's lookup, which throws
 * IllegalStateException when the fragment has no NavController above it.
 */
package app.navigation.impl

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationHelper

/** Looks the controller up through the fragment's NavHostFragment. */
class NavigationHelperImpl : NavigationHelper {
    override fun findNavController(fragment: Fragment): NavController =
        NavHostFragment.findNavController(fragment)
}
