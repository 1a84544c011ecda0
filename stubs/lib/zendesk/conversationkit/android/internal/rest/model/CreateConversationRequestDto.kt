// Stand-in for a request or response body of the Zendesk messaging SDK's REST client (not served
// by any registry), written from the tree's callers.
package zendesk.conversationkit.android.internal.rest.model

import model.ConversationType
import request.ConversationSource

data class CreateConversationRequestDto(val type: ConversationType, val source: ConversationSource, val client: ClientDto)
