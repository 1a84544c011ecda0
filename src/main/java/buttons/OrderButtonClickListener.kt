package buttons

import android.view.View
import listeners.OnCompleteListener

/**
 * The new-ticket form's order button: a click opens the order list through the screen's
 * OnCompleteListener. kind tells the button's screens apart; the new-ticket form passes 1.
 */
class OrderButtonClickListener(
    private val listener: OnCompleteListener,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onComplete()
    }
}
