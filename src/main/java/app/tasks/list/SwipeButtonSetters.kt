package app.tasks.list

import android.graphics.drawable.Drawable
import com.priratra.ontap.common.swipeButton.SwipeButton

/**
 * The setter forms TaskCardAdapter calls on the swipe button for each task type; the text and
 * image show at once on a button that is already laid out.
 */
fun SwipeButton.setStartCenterText(text: String?) {
    startCenterText = text
    centerTextView?.text = text
}

fun SwipeButton.setSwipeImageStartDrawable(drawable: Drawable?) {
    swipeImageStartDrawable = drawable
    swipeImageView?.setImageDrawable(drawable)
}

fun SwipeButton.setCompletable(isCompletable: Boolean) {
    completable = isCompletable
}
