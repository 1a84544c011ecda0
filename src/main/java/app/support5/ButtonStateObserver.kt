/*
 * Renders each MyRequestsLinkState onto the support fragment's my-requests link. On every value it
 * rereads the fragment's view state to choose between the new-experience binding and the classic
 * binding.
 */
package app.support5

import android.view.View
import androidx.lifecycle.Observer
import app.support4.MyRequestsLinkState
import com.priratra.beesforce.R
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionBEESFragment

internal class ButtonStateObserver<T>(
    private val fragment: CustomerSupportSectionBEESFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        // The generic T only satisfies the Observer signature, so any value that is not a
        // MyRequestsLinkState fails this cast with ClassCastException.
        val state = t as MyRequestsLinkState

        val isNewExperience = fragment.viewState().newExperience
        val isLoading = state.isLoading
        val isError = state.hasError
        val hasRequests = state.hasMyRequests
        val hasNewComments = state.hasNewIndicator
        val hasNewMessageEnabled = state.isNewMessageIndicatorEnabled

        if (isNewExperience) {
            with(fragment.customerSupportSectionNewExperienceBinding) {
                myRequestsButton.setIsLoading(isLoading)
                // The new-message marker needs all three conditions: loading finished, new
                // comments present and the indicator enabled. A loading value of true hides it
                // whatever the others say.
                myRequestsButton.setHasNewMessage(!isLoading && hasNewComments && hasNewMessageEnabled)
            }
        } else {
            with(fragment.customerSupportSectionBinding) {
                loadingViewMyRequests.visibility = if (isLoading) View.VISIBLE else View.GONE

                sectionContentNewMessages.visibility =
                    if (!isLoading && hasNewComments && hasNewMessageEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // An error still gets the enabled style, as does having requests. Only the
                // no-error, no-requests case is styled disabled, and the divider below follows the
                // same rule.
                sectionTvMyRequests.setTextAppearance(
                    if (isError || hasRequests) {
                        R.style.section_link_text_enabled
                    } else {
                        R.style.section_link_text_disabled
                    }
                )

                divider.isEnabled = isError || hasRequests
            }
        }
    }
}
