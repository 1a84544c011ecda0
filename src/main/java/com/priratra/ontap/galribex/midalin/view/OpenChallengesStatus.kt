/*
 * Shows a challenge's status as a card inside a LinearLayout, using a background colour, a label
 * and an indicator icon. The init block inflates the card, checks its child views, and builds the
 * binding. It then reads the initial status from the OpenChallengesStatus styleable attribute, so
 * XML can set it. Assigning status restyles the card at once through its setter.
 */
package com.priratra.ontap.galribex.midalin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.OpenChallengesStatusBinding
import app.rewards2.ChallengeStatus

class OpenChallengesStatus(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Must be assigned before the status setter first runs. The status default below sets the
     * backing field directly without calling the setter, so the card is first styled when init
     * assigns status.
     */
    private val binding: OpenChallengesStatusBinding

    var status: ChallengeStatus = ChallengeStatus.AVAILABLE
        set(value) {
            field = value
            with(binding) {
                // Written as an expression without an else, so the compiler requires a branch for
                // every ChallengeStatus constant, and a new constant will not compile until it is
                // handled here.
                when (value) {
                    ChallengeStatus.AVAILABLE -> {
                        root.setCardBackgroundColor(context.getColor(R.color.rewards_open_challenges_status_available))
                        label.text = context.getString(R.string.rewards_status_available)
                        indicator.setImageDrawable(context.getDrawable(R.drawable.rewards_open_challenges_status_available_indicator))
                    }
                    ChallengeStatus.ACCEPTED -> {
                        root.setCardBackgroundColor(context.getColor(R.color.rewards_open_challenges_status_accepted))
                        label.text = context.getString(R.string.rewards_status_accepted)
                        indicator.setImageDrawable(context.getDrawable(R.drawable.rewards_open_challenges_status_accepted_indicator))
                    }
                    // fromId never gives INVALID; a status set to it leaves the card as it is.
                    ChallengeStatus.INVALID -> Unit
                }.run { /* exhaust when*/ }
            }
        }

    init {
        // With attachToRoot false, inflate returns the card itself rather than this layout, which
        // allows the CardView cast below and the explicit addView.
        val view = LayoutInflater.from(context).inflate(
            R.layout.rewards_open_challenges_status,
            this,
            false
        )
        addView(view)
        val indicator = ViewBindings.findChildViewById<ImageView>(view, R.id.indicator)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.indicator)
            )
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.label)
            )
        binding = OpenChallengesStatusBinding(
            view as CardView,
            indicator,
            label
        )

        // attrs may be null, as when the view is created in code; the array then yields the
        // defaults passed to the getters.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OpenChallengesStatus)
        try {
            // Index 0 is the styleable's first attribute; when it is unset, 0 is passed to fromId.
            status = ChallengeStatus.fromId(typedArray.getInt(0, 0))
        } finally {
            // Recycling in finally returns the array even if fromId throws.
            typedArray.recycle()
        }
    }
}
