/*
 * Four positions; MessageContainer keeps one as its position, next to a shape.
 */
package chat.message

enum class MessageGroupPosition { STANDALONE, GROUP_TOP, GROUP_MIDDLE, GROUP_BOTTOM }
