/*
 * Receives a ready signal and post-profile event actions, which may be null.
 */
package lifecycle

import app.bottomnav.PostProfileEventAction

interface Listener {

    fun onReady()

    fun onEvent(event: PostProfileEventAction?)
}
