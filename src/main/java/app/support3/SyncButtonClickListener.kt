package app.support3

import android.view.View

/**
 * The sync button's listener while a sync runs (set by TicketsClickListener and the MidaLin
 * FragmentClickListener after they trigger one): taps do nothing until the screen sets its own again.
 */
class SyncButtonClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
