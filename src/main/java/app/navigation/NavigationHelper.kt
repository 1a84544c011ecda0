package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Finds the navigation controller that hosts a fragment. */
interface NavigationHelper {
    fun findNavController(fragment: Fragment): NavController
}
