/*
 * Returns the fragment's host activity on each call; requireActivity throws when detached.
 */
package app.ui.observers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
