// Stand-in for the Zendesk messaging SDK's conversation activity (not served by any registry); the
// tree's copy of the SDK names it model.ActivityData: who (userId, role) did what (type) in which
// conversation, and when they last read it.
package model

import app.message.AuthorType
import java.util.Date

data class ActivityData(
    val type: ActivityEvent,
    val conversationId: String,
    val userId: String? = null,
    val role: AuthorType? = null,
    val lastRead: Date? = null,
)
