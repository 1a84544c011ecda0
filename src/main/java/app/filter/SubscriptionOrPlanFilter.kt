/*
 * Accepts a c1_2 when its content is non-null and is either an s0_2 or a t0_2.
 */
package app.filter

import app.chat.model.s0_2
import app.chat.model.t0_2
import qk0.c1_2

object SubscriptionOrPlanFilter : (c1_2) -> Boolean {
    override fun invoke(it: c1_2): Boolean {
        val content = it.P0().c()
        return content != null && (content is s0_2 || content is t0_2)
    }
}
