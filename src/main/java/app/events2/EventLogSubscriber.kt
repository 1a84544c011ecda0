/*
 * Acts as an Observer of Long? values: each onNext ignores the value and calls handleEvent on the
 * source's holder, which must be a SessionHolder for the cast to succeed.
 */
package app.events2

import holders.HolderSource
import observable.Observer
import sessions.SessionHolder
import v70.e_2

class Subscriber(private val source : HolderSource) : Observer<Long?> {
    override fun onNext(t: Long?) {
        (source.holder as SessionHolder).handleEvent()
    }

    override fun onError(throwable: Throwable) {
        // The message text comes first and the fixed phrase is appended after it.
        e_2.g("IBG-Core","${throwable.message}"+"Error while receiving event: " ,throwable)
    }
}
