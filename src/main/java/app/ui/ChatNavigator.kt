package app.ui

/** What the chat session opens its conversation screen through, handed to initOrRefresh. */
class ChatNavigator
