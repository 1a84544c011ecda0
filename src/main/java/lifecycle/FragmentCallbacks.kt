/*
 * Callbacks for fragment lifecycle points: attach to a context, with or without a tag, then resume
 * and pause with the host activity.
 */
package lifecycle

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface FragmentCallbacks {

    fun onAttach(context: Context)

    fun onAttachWithTag(context: Context, tag: String)

    fun onFragmentResumed(activity: FragmentActivity)

    fun onFragmentPaused(fragmentActivity: FragmentActivity)
}
