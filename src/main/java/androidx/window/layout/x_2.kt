/*
 * Interface producing a Flow of b0_2 for an activity; its companion exposes d_2 as b.
 */
package androidx.window.layout

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface x_2 {

    fun a(activity: Activity): Flow<b0_2>

    companion object {
        init {
            x_2::class.simpleName
        }

        val b = d_2
    }
}
