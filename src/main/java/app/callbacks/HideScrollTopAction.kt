package app.callbacks

import android.view.View
import com.priratra.ontap.profile.views.fragments.DordeRiaFragment

class HideScrollTopAction(private val fragment: DordeRiaFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val host = fragment
        val binding = host.binding!!
        // Any null binding along the way throws. The back-to-top button fades out over 250 ms and
        // stops taking clicks before showContent().
        binding.scrollView.smoothScrollTo(0, 0)
        val binding2 = host.binding!!
        binding2.backTopBtn.animate().alpha(0f).setDuration(250).start()
        val binding3 = host.binding!!
        binding3.backTopBtn.isClickable = false
        host.showContent()
    }
}
