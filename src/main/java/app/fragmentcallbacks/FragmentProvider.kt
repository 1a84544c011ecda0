/*
 * Wraps a Fragment as a no-argument function that returns it.
 */
package app.fragmentcallbacks

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
