package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import extensions.addFragment

/** Shows a fragment in one of an activity's containers. */
object FragmentNavigator {

    fun showFragment(activity: AppCompatActivity, fragment: Fragment, tag: String, containerId: Int) {
        activity.addFragment(screen = fragment, tag = tag, container = containerId)
    }
}
