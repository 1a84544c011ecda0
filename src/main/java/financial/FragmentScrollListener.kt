package financial

import androidx.core.widget.NestedScrollView
import app.animation.ViewFader
import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

/** Shows the financial screen's go-up button only while it is scrolled away from the top. */
internal class FragmentScrollListener(private val fragment: GalriBexFinancialFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        ViewFader.fade(fragment.binding!!.goUpButton, scrollY != 0, 250L)
    }
}
