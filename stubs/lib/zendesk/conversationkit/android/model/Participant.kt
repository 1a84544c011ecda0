// Stand-in for the Zendesk messaging SDK's conversation participant (not served by any registry).
package zendesk.conversationkit.android.model

import java.util.Date

data class Participant(val id: String, val userId: String, val unreadCount: Int = 0, val lastRead: Date? = null)
