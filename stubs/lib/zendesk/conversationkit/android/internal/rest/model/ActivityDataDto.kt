// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers.
package zendesk.conversationkit.android.internal.rest.model

import model.ActivityEvent

data class ActivityDataDto(val type: ActivityEvent)

data class ActivityDataRequestDto(val author: AuthorDto, val activity: ActivityDataDto)
