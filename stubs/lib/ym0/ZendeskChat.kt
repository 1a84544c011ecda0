// Stand-in for the Zendesk SDK's entry point (not served by any registry; its settings server
// can't be had); the tree's shortened copy names it ym0.ZendeskChat. It holds the scope that
// initialization runs in and the channel key the SDK was last initialized with.
package ym0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ZendeskChat {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The channel key of the last successful initialization, or null before one. */
    @Volatile
    var channelKey: String? = null
}
