// Stand-in for the Zendesk messaging SDK's failure callback of its initialization (not served by
// any registry); the tree's shortened copy names it `as`.ChatListener. It logs why the chat could
// not start.
package `as`

import timber.log.Timber

class ChatListener {
    fun onFailure(error: Throwable) = Timber.e(error, "Chat initialization failed")
}
