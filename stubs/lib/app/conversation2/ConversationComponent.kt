// Stand-in for the Zendesk messaging SDK's image viewer view (not served by any registry); the
// tree's copy names it app.conversation2.ConversationComponent. Its header mappers read the
// rendering that it shows at the time they run.
package app.conversation2

class ConversationComponent {
    var rendering: HeaderRendering = HeaderRendering()
}
