/*
 * Turns w_2's callback registration into flow emissions. Values run inline on the sending thread,
 * are buffered, and are then emitted, and the finally block unregisters the consumer when
 * collection stops or is cancelled.
 */
package androidx.window.layout

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<b0_2>.z_2(
    backend: w_2,
    activity: Activity,
) {
    // Holds up to ten values and drops the oldest when full, so trySend never suspends.
    val channel = Channel<b0_2>(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val consumer = c3.a_2<b0_2> {
        channel.trySend(it)
    }

    backend.b(activity, { it.run() }, consumer)

    try {
        for (info in channel) {
            emit(info)
        }
    } finally {
        backend.a(consumer)
    }
}
