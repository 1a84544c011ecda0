// Stand-in for the Zendesk messaging SDK's image viewer coordinator (not served by any registry).
package zendesk.messaging.android.internal.conversationscreen

class ImageViewerScreenCoordinator
