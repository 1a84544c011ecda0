package app.perf

import androidx.fragment.app.Fragment

/** The fragment's screen name as ViewTextUtils.resolveScreenName works it out, as an extension. */
fun Fragment.resolveScreenName(screenName: String): String = ViewTextUtils.resolveScreenName(this, screenName)

/** The same, for callers that pass the fragment. */
@JvmName("resolveScreenNameOf")
fun resolveScreenName(fragment: Fragment, screenName: String): String =
    ViewTextUtils.resolveScreenName(fragment, screenName)
