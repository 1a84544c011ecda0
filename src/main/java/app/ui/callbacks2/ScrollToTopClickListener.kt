package app.ui.callbacks2

import android.view.View
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment

/**
 * The sub-category title's click: scrolls the category screen back to its top. The binding must
 * be set while the title can be clicked.
 */
class ScrollToTopClickListener(private val fragment: GalvaNixCategoryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding!!.galvaNixNestedScroll.smoothScrollTo(0, 0)
    }
}
