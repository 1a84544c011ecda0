// Stand-in for the Zendesk messaging SDK's DefaultMessagingFactory (not served by any registry),
// which the SDK's initialization takes to build its messaging client. The stand-in SDK
// (ym0.ZendeskChatInit) needs nothing from it.
package zendesk.messaging.android

class DefaultMessagingFactory
