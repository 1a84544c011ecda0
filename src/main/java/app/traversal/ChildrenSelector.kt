package app.traversal

import app.chat.model.ChatNode
import app.nullability.config.Traversal

class ChildrenSelector<N>(
    val useParent: Boolean,
    ) : Traversal.Selector {
    /**
     * A non-null node that is not a ChatNode throws ClassCastException.
     */
    override fun getChildren(node: Any?): Iterable<Any?> {
        // Children of the node, or of its parent when useParent is set
        val parent = (node as ChatNode?)?.let { current ->
            if (useParent) { current.getParent() } else { current }
        }
        val children = parent?.getChildren()

        // A null node or a missing parent gives an empty list, never null.
        return children ?: emptyList<Nothing>()
    }
}
