package coverage

import android.view.View
import app.animation.ViewFader
import com.priratra.ontap.tasks.coverage.view.CoverageActivity

/**
 * The coverage list's go-up button fades in once the list is scrolled away from the top and out
 * when it is back there.
 */
class GoUpScrollListener(private val activity: CoverageActivity) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = activity.binding ?: return
        ViewFader.fade(binding.goUpButton, scrollY != 0, 250L)
    }
}
