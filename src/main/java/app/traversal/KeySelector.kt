/*
 * A function object that maps a review-screen view model to its sub-nodes.
 */
package app.traversal

import app.chat.model.DynamicReviewScreenViewModel

object KeySelector : Function1<DynamicReviewScreenViewModel, Any?> {
    override fun invoke(node: DynamicReviewScreenViewModel): Any? {
        return node.getSubNodes()
    }
}
