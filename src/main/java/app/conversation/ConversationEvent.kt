package app.conversation

import cg0.k_2

enum class ConversationEvent {

    @k_2(name = "conversation:start") CONVERSATION_START

}
