package app.ui

import android.view.View

/** A task posted to [view]; task 1 lays the view out again. */
class ViewTaskRunnable(private val task: Int, private val view: View) : Runnable {
    override fun run() {
        when (task) {
            1 -> view.requestLayout()
        }
    }
}
