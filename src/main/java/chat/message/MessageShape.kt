/*
 * Same four constant names as MessageGroupPosition, but a separate, non-interchangeable type.
 */
package chat.message

enum class MessageShape { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }
