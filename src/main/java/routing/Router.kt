package routing

import android.app.Activity

/**
 * Opens the app's home from the given activity; MainActivity calls it once the user is signed in
 * and the bottom-navigation home is on.
 */
interface Router {
    fun open(activity: Activity)
}
