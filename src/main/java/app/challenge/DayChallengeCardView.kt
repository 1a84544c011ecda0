/*
 * Builds a card that inflates its layout, looks up five required children, and shows a title,
 * combo text, tag chips and a list of account names. Clicks on the combo text or its arrow go
 * through a throttled listener to expandCallback. The card never toggles itself: the caller
 * decides and then calls animateExpand. With animation, animateExpand runs height, alpha and
 * arrow-rotation animators together for 400 and reports running state through AnimationEndListener
 * to animationCallback. Without animation, it just shows or hides the list.
 */
package app.challenge

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.ViewAnimations
import kotlin.collections.listOf as listOfElements
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import databinding.ChallengeCardBinding
import extensions.hide
import extensions.show
import util.ViewFinder as ViewLookup

class DayChallengeCardView(
    context: Context
) : ConstraintLayout(context, null, 0, R.style.DayChallengeCardView) {

    /**
     * Assigned once in init, after inflation, from the looked-up children.
     */
    private val binding: ChallengeCardBinding

    /**
     * Receives true when an expand animation starts and false when it ends or is cancelled; when
     * null, nothing is reported.
     */
    var animationCallback: ((Boolean) -> Unit)? = null

    /**
     * Called on throttled clicks of the combo text or arrow; it does not change the card's
     * expanded state by itself.
     */
    var expandCallback: (() -> Unit)? = null

    init {
        // A single listener instance serves both the combo text and the arrow.
        val expandListener = ExpandClickListener(this)

        // Inflating with this card as the root attaches the layout's children to the card, so the
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_day_challenge_card, this)

        // Looks up the inflated children in order and fails on the first one that is missing
        binding = run {
            // missingId always holds the id being looked up, so the exception names the first
            // child that is absent.
            var missingId = R.id.chipGroup_tags
            val chipGroupTags = ViewLookup.findChildView(this, missingId) as ChipGroup?
            if (chipGroupTags != null) {
                missingId = R.id.imageView_combo_arrow
                val imageViewComboArrow = ViewLookup.findChildView(this, missingId) as ImageView?
                if (imageViewComboArrow != null) {
                    missingId = R.id.textView_combo
                    val textViewCombo = ViewLookup.findChildView(this, missingId) as TextView?
                    if (textViewCombo != null) {
                        missingId = R.id.textView_title
                        val textViewTitle = ViewLookup.findChildView(this, missingId) as TextView?
                        if (textViewTitle != null) {
                            missingId = R.id.view_account_list
                            val viewAccountList = ViewLookup.findChildView(this, missingId) as LinearLayout?
                            if (viewAccountList != null) {
                                return@run ChallengeCardBinding(
                                    this,
                                    chipGroupTags,
                                    imageViewComboArrow,
                                    textViewCombo,
                                    textViewTitle,
                                    viewAccountList
                                )
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric id into its full resource name for the message.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        with(binding) {
            textViewCombo.setOnClickListener(expandListener)
            imageViewComboArrow.setOnClickListener(expandListener)
        }
    }

    @Synchronized
    private fun setAnimating(isAnimating: Boolean) {
        animationCallback?.invoke(isAnimating)
    }

    /**
     * Instant path: no animator runs and animationCallback is not called.
     */
    private fun setExpand(isExpanded: Boolean) {
        with(binding) {
            if (isExpanded) viewAccountList.show() else viewAccountList.hide()
        }
    }

    /**
     * Internal so that AnimationEndListener can reach the private setAnimating.
     */
    internal fun applyAnimating(animating: Boolean) {
        setAnimating(animating)
    }

    fun setAccountList(accountList: List<AccountSimpleModel>) {
        with(binding) {
            // Clearing first makes each call replace the list rather than append to it; an empty
            // list leaves the container empty.
            viewAccountList.removeAllViews()

            accountList.forEach { account ->
                val textViewAccount = (LayoutInflater.from(context)
                    .inflate(R.layout.textview_account, null, false)
                    ?: throw NullPointerException("rootView")) as TextView
                textViewAccount.text = account.name
                viewAccountList.addView(textViewAccount)
            }
        }
    }

    fun setComboText(comboText: String) {
        binding.textViewCombo.text = comboText
    }

    fun setTags(tags: List<String>) {
        binding.chipGroupTags.let { chipGroup ->
            chipGroup.removeAllViews()

            tags.forEach { tag ->
                val chip = (LayoutInflater.from(context)
                    .inflate(R.layout.chip_tag, chipGroup, false)
                    ?: throw NullPointerException("rootView")) as Chip

                chip.text = tag
                chipGroup.addView(chip)
            }
        }
    }

    fun setTitle(title: String) {
        binding.textViewTitle.text = title
    }

    fun animateExpand(isExpanded: Boolean, isAnimated: Boolean) {
        if (isAnimated) {
            with(binding) {
                // Both measure specs are 0 (UNSPECIFIED), so measuredHeight is the list's natural
                // content height whatever its current height is.
                viewAccountList.measure(0, 0)

                val startHeight: Int
                val endHeight: Int

                val startAlpha: Float
                val endAlpha: Float

                val startDegree: Float
                val endDegree: Float

                // Expanding: the height goes from 0 to the measured height, alpha from 0 to 1, and
                // the arrow turns from 0 to 180 degrees.
                if (isExpanded) {
                    startHeight = 0
                    endHeight = viewAccountList.measuredHeight

                    startAlpha = 0f
                    endAlpha = 1f

                    startDegree = 0f
                    endDegree = 180f
                } else {
                    startHeight = viewAccountList.measuredHeight
                    endHeight = 0

                    startAlpha = 1f
                    endAlpha = 0f

                    startDegree = 180f
                    endDegree = 0f
                }

                val alphaAnimator = ObjectAnimator.ofFloat(viewAccountList, ALPHA, startAlpha, endAlpha)
                    .setDuration(400)

                val rotateAnimator = ObjectAnimator.ofFloat(imageViewComboArrow, ROTATION, startDegree, endDegree)
                    .setDuration(400)

                val heightAnimator = ViewAnimations.createHeightAnimator(
                    view = viewAccountList,
                    startHeight = startHeight,
                    endHeight = endHeight,
                    duration = 400
                )

                // listOfElements is an import alias for listOf.
                val animators = listOfElements(alphaAnimator, rotateAnimator, heightAnimator)

                // All three animators play together for 400. This path changes only height, alpha
                // and rotation; it never calls show or hide.
                AnimatorSet().apply {
                    playTogether(animators)

                    addListener(AnimationEndListener(this@DayChallengeCardView))
                    start()
                }
            }
        } else {
            setExpand(isExpanded)
        }
    }
}
