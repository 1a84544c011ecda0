/*
 * Orders elements, which must be Message, by d, or by e when d is null.
 */
package app.chat.state

import java.util.Comparator
import zendesk.conversationkit.android.model.Message

class MessageDateComparator<T> : Comparator<T> {
    override fun compare(o: T, o2: T): Int =
        compareValues((o as Message).d ?: o.e, (o2 as Message).d ?: o2.e)
}
