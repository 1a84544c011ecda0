// Stand-in for the Zendesk messaging SDK's action processor (not served by any registry); the
// tree's copy of the SDK names it app.conversationkit.store.ActionProcessor. Each processor turns the
// events it handles into a result and answers ActionResult.Ignored to the others.
package app.conversationkit.store

interface ActionProcessor {
    suspend fun process(event: MessageEvent): ActionResult
}
