/*
 * Handles a content card button press by comparing the card's position with the last position. On
 * the last card it closes the activity and, for an OpenUrl behavior, opens the URL in a browser.
 * On an earlier card it posts an action through the view model, and a position past the last one
 * throws.
 */
package app.ui.dispatch

import android.content.Intent
import android.net.Uri
import com.priratra.ontap.common.contentcard.ContentCardActivity
import com.priratra.ontap.common.contentcard.ContentCardFragment

class ButtonActionListener(private val currentPosition: Int, private val lastPosition: Int, private val activity: ContentCardActivity) : ContentCardFragment.ButtonClickListener {
    override fun onButtonClick(buttonBehavior: ButtonBehavior) {
        val isLastPosition = currentPosition == lastPosition
        val isGoingToNextPosition = currentPosition < lastPosition

        // Example: with lastPosition 2, position 2 finishes, positions 0 and 1 post the action,
        // and position 3 throws IndexOutOfBoundsException.
        when {
            isLastPosition -> {
                activity.finish()

                if (buttonBehavior is ButtonBehavior.OpenUrl) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(buttonBehavior.url))
                    browserIntent.addFlags(0)
                    activity.apply startActivity@{
                        this@startActivity.startActivity(browserIntent)
                        activity.finish()
                    }
                }
            }
            // Publish a no-op action to the observers of the view model
            isGoingToNextPosition -> activity.viewModel.actionEvent.value = {}
            else -> throw IndexOutOfBoundsException("Can't be set values greater than the list!")
        }
    }
}
