package app.conversation

import com.squareup.moshi.Json as k_2

enum class ConversationEvent {

    @k_2(name = "conversation:start") CONVERSATION_START

}
