// Stand-in for the Zendesk messaging SDK's context holder (not served by any registry); the tree's
// shortened copy names it `as`.ContextProvider. It keeps the context the chat is opened from.
package `as`

import android.content.Context

class ContextProvider(val context: Context)
