package app.helpers

import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.channel.ChannelKeyHolder
import app.chat.di.LogTags
import com.squareup.moshi.Moshi
import okio.ByteString.Companion.decodeBase64
import zendesk.android.internal.ChannelKeyFields

/**
 * Utility object for manipulating and interacting with views at a layout level.
 */
object LayoutUtils {
    /**
     * Walks up the view hierarchy from the given view looking for a parent layout.
     * A CoordinatorLayout, or the FrameLayout whose id is android.R.id.content, is returned
     * as soon as it is found.
     * <p>
     * Otherwise the outermost FrameLayout found on the way up is returned, or null if there is none.
     *
     * @param view The received view.
     * @return A view group/layout.
     */
    fun findRootLayout(view: View): ViewGroup? {
        // The walk starts at the view itself, so a CoordinatorLayout or the content frame passed
        // in is returned unchanged.
        var current: View? = view

        var frameLayout: ViewGroup? = null

        while (current !=null) {
            when (current) {
                /* CoordinatorLayout must be the first check */
                is CoordinatorLayout -> return current
                is FrameLayout -> {
                    /* The content frame is returned at once; any other FrameLayout is
                       remembered and replaced by the ones further up. */
                    if (current.id == android.R.id.content) return current
                    // Each FrameLayout found further up overwrites this one, so the outermost one
                    // seen is kept.
                    frameLayout = current
                }
            }

            // The walk ends when the parent is not a View, which is how the top of the hierarchy
            // is reached.
            current = current.parent as? View
        }

        // This is null when no FrameLayout was met on the way up.
        return frameLayout
    }

    /**
     * Setter method for for setting the visibility of the views in a hierarchy.
     *
     * @param view The view to hide.
     */
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Setter method for setting the visibility of the views in a hierarchy.
     *
     * @param view The view to show.
     */
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Setter method for the for setting the layout margins of the views in a container.
     *
     * @param _marginLayoutParams The view parameters to adjust.
     * @param left                The new left margin.
     * @param top                 The new top margin.
     * @param right               The new right margin.
     * @param bottom              The new bottom margin.
     */
    fun setMargins(
        _marginLayoutParams: ViewGroup.MarginLayoutParams,
        left: Int = _marginLayoutParams.leftMargin,
        top: Int = _marginLayoutParams.topMargin,
        right: Int = _marginLayoutParams.rightMargin,
        bottom: Int = _marginLayoutParams.bottomMargin
    ) {
        // The defaults are the current margins, so only the sides a caller names are changed.
        _marginLayoutParams.setMargins(left, top, right, bottom)
    }

    /**
     * Sets the bottom margins in a container.
     *
     * @param view         The view to adjust.
     * @param bottomMargin The new bottom margin.
     */
    fun setBottomMargin(view: View, bottomMargin: Float) {
        // The cast throws ClassCastException if the view's parameters are not MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // toInt truncates toward zero, so 12.9f becomes a margin of 12.
        setMargins(layoutParams, bottom = bottomMargin.toInt())
        // The parameters are assigned back so that the view requests a new layout and the margin
        // takes effect.
        view.layoutParams = layoutParams
    }

    /**
     * Sets the left margins in a container.
     *
     * @param view       The view to adjust.
     * @param leftMargin The new left margin.
     */
    fun setLeftMargin(view: ViewGroup, leftMargin: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        setMargins(layoutParams, left = leftMargin.toInt())
        view.layoutParams = layoutParams
    }

    /**
     * Sets the top margins in a container.
     *
     * @param view      The view to adjust.
     * @param topMargin The new top margin.
     */
    fun setTopMargin(view: View, topMargin: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        setMargins(layoutParams, top = topMargin.toInt())
        view.layoutParams = layoutParams
    }

    /**
     * Applies an animation to the view.
     * <p>
     * Loads the animator resource, sets its target, start delay and listener and starts it.
     *
     * @param target           The view to animate.
     * @param animatorId       The integer referencing a resource.
     * @param delay            The amount of time to wait.
     * @param animatorListener The listener added to the animator.
     */
    fun startAnimator(
        target: ViewGroup,
        animatorId: Int, delay: Long,
        animatorListener: AnimatorListenerAdapter
    ) {
        // A new animator is inflated on every call, so the listener belongs to this run only. An
        // unknown id throws Resources.NotFoundException.
        val animator = AnimatorInflater.loadAnimator(target.context, animatorId)
        animator.setTarget(target)
        animator.startDelay = delay
        animator.addListener(animatorListener)
        animator.start()
    }

    /**
     * Responsible for parsing a JSON File encoded in base64.
     *
     * @param keyHolder the class containing the fields to parse.
     * @param moshi     the Moshi instance used to parse the decoded JSON.
     * @return the parsed fields, or null if decoding or parsing fails.
     */
    fun parseChannelKeyFields(keyHolder: ChannelKeyHolder, moshi: Moshi): ChannelKeyFields? =
        runCatching {
            // decodeBase64 returns null for input that is not valid Base64. The throw makes that
            // case end in null through runCatching.
            val decoded = keyHolder.encodedChannelKeyFields.decodeBase64()
                ?.utf8()
                ?: throw LogTags.InvalidChannelKey

            // Malformed JSON throws and becomes null. A JSON literal null also yields null.
            moshi.adapter(ChannelKeyFields::class.java).fromJson(decoded)
        }.getOrNull()

    /**
     * This array has 15 names.
     */
    val reservedUserProperties = arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id"
    )

    /**
     * This array has 15 entries, as many as reservedUserProperties.
     */
    val reservedParamAliases = arrayOf(
        "_ln",
        "_fot",
        "_fvt",
        "_ldl",
        "_id",
        "_lair",
        "_fi",
        "_lte",
        "_se",
        "_npa",
        "_sno",
        "_sid",
        "_lgclid",
        "_sno",
        "_sid"
    )
}
