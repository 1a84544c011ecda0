/*
 * Chooses where the slider settles for each map from anchor positions to values. It finds the
 * anchors around the current offset and picks one using the state's comparator and velocity
 * threshold. It then animates to the chosen value through TargetValueCollector, or snaps back to
 * the current anchor when that value cannot be selected.
 */
package ui.slider

import app.helpers.listOfElements
import app.helpers.listOfNullable
import app.helpers.singletonListOf
import app.ui2.ComposeUtils
import kotlinx.coroutines.flow.FlowCollector

class SliderValueCollector(
    private val state: SliderUiState,
    private val threshold: Float,
) : FlowCollector<Map<Float, Any>> {
    override suspend fun emit(value: Map<Float, Any>) {
        val valueState = state
        val currentFraction: Float = ComposeUtils.findKeyByValue(value, valueState.currentValue())!!
        val target = valueState.offset.value
        val fractions = value.keys
        val lowerBound = target - 0.001
        val upperBound = target + 0.001
        val firstTol = (valueState.comparator.value)
        val minVelocity = valueState.velocityThreshold.value
        // A 0.001 tolerance lets an anchor count on both sides. With anchors 0, 0.5 and 1, offset
        // 0.3 gives previous 0 and next 0.5, while offset 0.5 gives the single end point 0.5.
        val previous = fractions.filter { it <= upperBound }.maxOrNull()
        val next = fractions.filter { it >= lowerBound }.minOrNull()
        val endPoints = when {
            previous == null -> listOfNullable(next)
            next == null -> singletonListOf(previous)
            next != previous -> listOfElements(previous, next)
            else -> singletonListOf(previous)
        }

        // If the current anchor lies above the offset, the upper end point needs both a threshold
        // above −minVelocity and an offset past the comparator's cut. Otherwise, either condition
        // alone is enough.
        fun shouldAdvanceToNext(): Boolean = if (currentFraction > target) {
            !(threshold <= -minVelocity) && (target > firstTol(endPoints[1], endPoints[0]))
        } else {
            (threshold >= minVelocity) || !(target < firstTol(endPoints[0], endPoints[1]))
        }

        val finalFraction = when (endPoints.size) {
            0 -> currentFraction
            1 -> endPoints[0]
            else -> if (shouldAdvanceToNext()) endPoints[1] else endPoints[0]
        }

        val newColorStop = value[finalFraction]
        val bounceAnimation = valueState.animatable

        if (newColorStop != null && valueState.isSelectable(newColorStop)) {
            val userInteractionCallback = TargetValueCollector(newColorStop, valueState, bounceAnimation)
            valueState.animator.collect(userInteractionCallback)
        } else {
            valueState.snapTo(currentFraction, bounceAnimation)
        }
    }
}
