/*
 * Runs once after the fragment's first layout. If the content overflows, it sets up scroll-end
 * tracking and the go-up button. If everything fits, it tracks the screen as opened at once.
 */
package app.midalin.listeners

import android.view.View
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment

class LayoutChangeListener(
    private val fragment: FlexibleKpiFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
        oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener removes itself first, so later layout passes neither reinstall the
        // listeners nor track the screen again.
        view.removeOnLayoutChangeListener(this)
        if (fragment.binding!!.root.canScrollVertically(1)) {
            fragment.binding!!.scrollView.setOnScrollChangeListener(ScrollEndListener(fragment))
            fragment.binding!!.goUpButton.setOnClickListener(
                ActionClickListener(fragment, 0)
            )
        } else {
            fragment.flexibleKpiViewModel.trackScreenOpened()
        }
    }
}
