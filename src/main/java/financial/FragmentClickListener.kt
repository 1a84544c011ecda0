package financial

import android.view.View
import com.priratra.ontap.galribex.financial.view.GalriBexFinancialFragment

/** Clicks on the financial screen; 0 is the go-up button, which scrolls back to the top. */
internal class FragmentClickListener(
    private val fragment: GalriBexFinancialFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 0) fragment.binding!!.nestedScrollFinancial.smoothScrollTo(0, 0)
    }
}
