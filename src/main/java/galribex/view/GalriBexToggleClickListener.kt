package galribex.view

import android.view.View
import com.priratra.ontap.galribex.galribex.view.GalriBexFragment

/** The POC screen's checkout button: reads the location, then checks the visit out. */
class GalriBexToggleClickListener(private val fragment: GalriBexFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.refreshLocation()
}
