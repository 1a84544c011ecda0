/*
 * Declares conversation event types, serialized by Moshi under their JSON names.
 */
package app.conversation

import com.squareup.moshi.Json

enum class ConversationEvent {

    @Json(name = "conversation:start") CONVERSATION_START

}
