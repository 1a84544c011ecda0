package app.ui

/** What the chat session reports its screen events to, handed to initOrRefresh. */
class ChatUiCallbacks
