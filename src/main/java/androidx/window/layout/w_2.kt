/*
 * Registration contract: b subscribes a callback for an activity on an executor, and a
 * unsubscribes it.
 */
package androidx.window.layout

import android.app.Activity
import java.util.concurrent.Executor

interface w_2 {

    fun a(callback: c3.a_2<b0_2>)

    fun b(
        activity: Activity,
        executor: Executor,
        callback: c3.a_2<b0_2>,
    )
}
