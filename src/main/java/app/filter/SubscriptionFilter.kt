/*
 * Accepts a c1_2 only when its content is a t0_2 whose b_5() returns an s0_2.
 */
package app.filter

import app.chat.model.s0_2
import app.chat.model.t0_2
import qk0.c1_2

object SubscriptionFilter : (c1_2) -> Boolean {

    override fun invoke(it: c1_2): Boolean {
        val content = it.P0().c()
        return content != null && (content is t0_2 && content.b_5() is s0_2)
    }
}
