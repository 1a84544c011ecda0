/*
 * Stores the first ChatNode that the predicate accepts in a shared holder and ignores later nodes.
 * isEmpty stays true only until a match is stored.
 */
package app.traversal

import app.chat.model.ChatNode
import app.nullability.config.Traversal
import app.support.runtime.AlertDialogRef

class FirstMatchCollector<N> (
    val holder: AlertDialogRef<ChatNode?>,
    val predicate: (ChatNode) -> Boolean,
    ) : Traversal.Collector<N>() {
    override fun getResult(): N? {
        @Suppress("UNCHECKED_CAST")
        return holder.value as? N
    }

    override fun collect(node: Any) {
        node as ChatNode
        if (holder.value == null && predicate.invoke(node)) {
            holder.value = node
        }
    }

    // True while no match has been found yet
    override fun isEmpty(node: Any): Boolean {
        node as ChatNode
        return holder.value == null
    }
}
