/*
 * Draws a visit card with a compact or expanded look that follows visit.isEditable, and switches
 * between the two either at once or through a set of parallel animators. setVisit fills in the
 * texts, icons and tags, then calls the size, margin and visibility setters that match isEditable.
 * animateExpansion moves between the same two groups of pixel values, which init reads once from
 * resources. A separate looping fade marks a visit being opened; it is driven by the
 * isOpenVisitAnimating flag, which both fade listeners check before starting each other.
 */
package com.priratra.ontap.visit.common.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.PropertyUpdateListener
import app.animation.ViewAnimations.createHeightAnimator
import app.animation.ViewAnimations.createTextSizeAnimator
import com.priratra.beesforce.R
import databinding.ItemVisitCardBinding
import extensions.hide
import extensions.show
import app.helpers.DistanceFormatter as SupportHelper
import app.taskhistory.view.BottomMarginSetter
import app.taskhistory.view.VisitCardAnimationEndListener
import app.visit3.Visit
import status.isActive as isOnCampaign
import app.visit2.VisitType

/**
 * The style resource goes in as defStyleRes, so its attributes apply only where neither attrs nor
 * the theme attribute named by defStyleAttr sets a value.
 */
@SuppressLint("ViewConstructor")
class ItemVisitCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, R.style.ItemVisitCard) {

    companion object {
        private const val ANIMATION_DURATION = 300L
    }

    /**
     * Both fade listeners read this flag; once it is cleared, neither starts the other fade again.
     */
    private var isOpenVisitAnimating = false
    private lateinit var binding: ItemVisitCardBinding
    private lateinit var startedTag: TextView
    private lateinit var quickTag: TextView
    private lateinit var unplannedTag: TextView

    /**
     * Pixel sizes loaded once in init; each compact/expanded pair is what the setters apply
     * directly and what animateExpansion interpolates between.
     */
    private var titleTextSize = 0f
    private var expandedTitleTextSize = 0f
    private var textSize = 0f
    private var expandedTextSize = 0f
    /**
     * The two spacing values are the tags' bottom margins: spacing8Px when compact, spacing12Px
     * when expanded.
     */
    private var spacing8Px = 0f
    private var spacing12Px = 0f

    init {
        // inflate attaches the layout to this view, so the binding is bound to this instead of
        // inflating a second hierarchy.
        inflate(context, R.layout.item_visit_card, this)
        with(ItemVisitCardBinding.bind(this)) {
            binding = this
            startedTag = textViewStartedVisitTag
            quickTag = textViewQuickVisitTag
            unplannedTag = textViewZalbeRenTag
        }
        // getDimension returns pixels already converted for the screen density, which is why every
        // later setTextSize call uses COMPLEX_UNIT_PX.
        titleTextSize = context.resources.getDimension(R.dimen.card_visit_text_title_size)
        expandedTitleTextSize = context.resources.getDimension(R.dimen.card_visit_expanded_text_title_size)
        textSize = context.resources.getDimension(R.dimen.card_visit_text_size)
        expandedTextSize = context.resources.getDimension(R.dimen.card_visit_expanded_text_size)
        spacing8Px = context.resources.getDimension(R.dimen.spacing_8)
        spacing12Px = context.resources.getDimension(R.dimen.spacing_12)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * An editable (expanded) visit lets the code text wrap to two lines; a compact one keeps it to
     * a single line.
     */
    private fun setCodContentAppearances(visit: Visit) {
        val expanded = visit.isEditable
        if (expanded) {
            binding.textviewCardVisitCodContent.maxLines = 2
        } else {
            binding.textviewCardVisitCodContent.maxLines = 1
        }
    }

    /**
     * A null distance blanks both distance labels rather than hiding them. Otherwise both labels
     * get the same formatted text, and setDistanceContentAppearances chooses which one is visible.
     */
    private fun setDistance(distance: Float?) {
        if (distance == null) {
            binding.textviewCardVisitDistanceContent.text = ""
            binding.textviewCardVisitDistance.text = ""
        } else {
            binding.textviewCardVisitDistanceContent.text =
                SupportHelper.formatDistance(distance, context)
            binding.textviewCardVisitDistance.text =
                SupportHelper.formatDistance(distance, context)
        }
    }

    /**
     * The two distance labels swap roles: the expanded card shows the standalone label, and the
     * compact card shows the inline label together with its bullet.
     */
    private fun setDistanceContentAppearances(visit: Visit) {
        val expanded = visit.isEditable
        if (expanded) {
            binding.textviewCardVisitDistance.show()
            binding.textviewCardVisitDistanceContent.hide()
            binding.textviewCardVisitBullet.hide()
        } else {
            binding.textviewCardVisitDistance.hide()
            binding.textviewCardVisitDistanceContent.show()
            binding.textviewCardVisitBullet.show()
        }
    }

    /**
     * This is the non-animated path. Height, alpha and visibility are set together so the panel
     * ends in the state the animators would reach, for example height 0 and alpha 0 when
     * collapsed. The params are assigned back so the new height is applied.
     */
    private fun setExpand(value: Boolean) {
        val layoutParams = binding.cardviewVisitExpanded.layoutParams
        if (value) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.cardviewVisitExpanded.alpha = 1f
            binding.cardviewVisitExpanded.show()
        } else {
            layoutParams.height = 0
            binding.cardviewVisitExpanded.alpha = 0f
            binding.cardviewVisitExpanded.hide()
        }
        binding.cardviewVisitExpanded.layoutParams = layoutParams
    }

    /**
     * The title and the four body labels switch together, so a card redrawn by setVisit matches
     * the end sizes that animateExpansion would reach.
     */
    private fun setTextViewsAppearances(visit: Visit) {
        val expanded = visit.isEditable
        binding.textviewCardVisitNameContent.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (expanded) expandedTitleTextSize else titleTextSize
        )
        val size = if (expanded) expandedTextSize else textSize
        binding.textviewCardVisitCodContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.textviewCardVisitCod.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.textviewCardVisitDistanceContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.textviewCardVisitDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setClickEvents(clickEvents: ItemVisitCardExpandedView.ClickEvents) {
        binding.cardviewVisitExpanded.setClickEvents(clickEvents)
    }

    fun setNewVisit(isNewVisit: Boolean) {
        if (isNewVisit) {
            binding.pulsingBulletView.show()
        } else {
            binding.pulsingBulletView.hide()
        }
    }

    /**
     * Passing true loads a fresh fade-in and fade-out whose end listeners start each other, which
     * alternates them until false is passed.
     */
    fun setOpenVisitAnimation(isInProgress: Boolean) {
        if (isInProgress) {
            isOpenVisitAnimating = true
            binding.openVisitAnimatedBackground.show()
            val fadeIn = AnimationUtils.loadAnimation(context, R.anim.open_visit_fade_in)
            val fadeOut = AnimationUtils.loadAnimation(context, R.anim.open_visit_fade_out)

            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isOpenVisitAnimating) {
                        binding.openVisitAnimatedBackground.startAnimation(fadeOut)
                    }
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })

            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (isOpenVisitAnimating) {
                        binding.openVisitAnimatedBackground.startAnimation(fadeIn)
                    }
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })

            binding.openVisitAnimatedBackground.startAnimation(fadeIn)
        } else {
            // The flag is cleared before hiding, so an end callback that is still pending does not
            // restart the loop.
            isOpenVisitAnimating = false
            binding.openVisitAnimatedBackground.hide()
        }
    }

    fun setVisit(visit: Visit) {
        with(binding) {
            textviewCardVisitNameContent.text = visit.accountName
            textviewCardVisitCodContent.text = visit.accountChallengeId ?: visit.accountId
            cardviewVisitExpanded.setVisit(visit)

            // The red flags icon shows only when isSynced is true and isOnCampaign is false; every
            // other combination hides it.
            val hasUnsyncedFlags = visit.isSynced && !visit.isOnCampaign
            if (hasUnsyncedFlags) {
                redFlagsIconImageView.show()
            } else {
                redFlagsIconImageView.hide()
            }
        }
        // Every setter below reads isEditable, so the card appears at once in its compact or
        // expanded form without animating.
        setTextViewsAppearances(visit)
        setDistance(visit.distance)
        setTagBottomMargin(startedTag, visit)
        setTagBottomMargin(quickTag, visit)
        setTagBottomMargin(unplannedTag, visit)
        setCodContentAppearances(visit)
        setDistanceContentAppearances(visit)
        if (visit.isOnCampaign) {
            startedTag.show()
            binding.visitStartedIconImageView.show()
        } else {
            startedTag.hide()
            binding.visitStartedIconImageView.hide()
        }
        // The quick and unplanned tags are checked against the same single type value, so at most
        // one of them shows; the started tag depends only on isOnCampaign.
        when (visit.type) {
            VisitType.QUICK -> quickTag.show()
            else -> quickTag.hide()
        }

        when (visit.type) {
            VisitType.UNPLANNED -> unplannedTag.show()
            else -> unplannedTag.hide()
        }
    }

    /**
     * With isAnimated false, the panel jumps straight to its end state through setExpand. With
     * isAnimated true, each start and end value is picked by willExpand, so collapsing plays the
     * expanding values in reverse.
     */
    fun animateExpansion(willExpand: Boolean, isAnimated: Boolean) {
        if (isAnimated) {
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the panel's
            // unconstrained natural height. Expanding animates the height from 0 up to that value,
            // and collapsing animates it from that value down to 0.
            binding.cardviewVisitExpanded.measure(0, 0)
            val cardView = binding.cardviewVisitExpanded
            val spacingStart = if (willExpand) spacing8Px else spacing12Px
            val spacingEnd = if (willExpand) spacing12Px else spacing8Px
            val textSizeStart = if (willExpand) textSize else expandedTextSize
            val textSizeEnd = if (willExpand) expandedTextSize else textSize
            val titleSizeStart = if (willExpand) titleTextSize else expandedTitleTextSize
            val titleSizeEnd = if (willExpand) expandedTitleTextSize else titleTextSize
            val heightStart = if (willExpand) 0 else cardView.measuredHeight
            val heightEnd = if (willExpand) cardView.measuredHeight else 0
            val alphaStart = if (willExpand) 0f else 1f
            val alphaEnd = if (willExpand) 1f else 0f
            val cardViewAlpha = ObjectAnimator.ofFloat(cardView, View.ALPHA, alphaStart, alphaEnd)
                .setDuration(ANIMATION_DURATION)
            // Interpolates linearly from spacingStart to spacingEnd over 300 ms, for example
            // 8px-dimension to 12px-dimension when expanding. Each update goes to a
            // PropertyUpdateListener built from BottomMarginSetter and startedTag only; quickTag
            // and unplannedTag are not passed to it.
            val marginAlpha = ValueAnimator.ofFloat(
                spacingStart,
                spacingEnd
            ).apply {
                interpolator = LinearInterpolator()
                duration = ANIMATION_DURATION
                addUpdateListener(
                    PropertyUpdateListener(
                        BottomMarginSetter,
                        startedTag
                    )
                )
            }
            // Only the height animator is given ANIMATION_DURATION here; the timing of the text
            // size animators comes from createTextSizeAnimator.
            val animators = listOf<Animator>(
                cardViewAlpha,
                marginAlpha,
                createHeightAnimator(cardView, heightStart, heightEnd, ANIMATION_DURATION),
                createTextSizeAnimator(binding.textviewCardVisitNameContent, titleSizeStart, titleSizeEnd),
                createTextSizeAnimator(binding.textviewCardVisitCodContent, textSizeStart, textSizeEnd),
                createTextSizeAnimator(binding.textviewCardVisitCod, textSizeStart, textSizeEnd),
                createTextSizeAnimator(binding.textviewCardVisitDistanceContent, textSizeStart, textSizeEnd),
            )
            AnimatorSet().apply {
                playTogether(animators)
                // The listener gets this card and the direction, and anything it applies runs once
                // the whole set has ended.
                addListener(VisitCardAnimationEndListener(this@ItemVisitCard, willExpand))
                start()
            }
        } else {
            setExpand(willExpand)
        }
    }

    /**
     * Keeps the left, top and right margins and replaces only the bottom one, truncated to whole
     * pixels; for example, 12.6 becomes 12. Assigning the params back makes the change take
     * effect.
     */
    fun setTagBottomMargin(textView: TextView, visit: Visit) {
        with(textView.layoutParams as MarginLayoutParams) {
            val bottomMargin = if (visit.isEditable) spacing12Px.toInt() else spacing8Px.toInt()
            setMargins(
                leftMargin,
                topMargin,
                rightMargin,
                bottomMargin
            )
            textView.layoutParams = this
        }
    }
}
