package galribex.view

import android.view.View
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

/**
 * The POC screen's checkout button: reads a fresh location, and once it comes CheckoutAction closes
 * the visit (the same path a granted permission or turned-on GPS takes).
 */
class GalriBexToggleClickListener(private val fragment: GalriBexFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.refreshLocation()
}
