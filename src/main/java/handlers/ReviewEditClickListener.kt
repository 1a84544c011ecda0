package handlers

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The review screen's edit link: goes back to the form, which opened the review on the back
 * stack. kind tells the link's screens apart; the review screen passes 2.
 */
class ReviewEditClickListener(
    private val kind: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.parentFragmentManager.popBackStack()
    }
}
