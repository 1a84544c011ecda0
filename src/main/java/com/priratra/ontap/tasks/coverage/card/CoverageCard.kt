/*
 * Card view for task coverage. Its title, counter and button state come from XML attributes read
 * once in init, and only the title is shown. setCoverageTasksCounter writes the counter text from
 * a task list, counting only OPEN and VALID tasks.
 */
package com.priratra.ontap.tasks.coverage.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.priratra.beesforce.R
import databinding.CoverageCardBinding
import app.coverage.CoverageTaskModel
import app.state5.LoadState
import app.survey.task.Effectiveness

class CoverageCard(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {

    /**
     * Inflates the layout and attaches it directly to this card.
     */
    private val binding = CoverageCardBinding.inflate(LayoutInflater.from(context), this, true)

    var coverageTitle: String = ""
        private set

    private var tasksCounterValue: String = ""

    // Only the XML attribute sets the counter; assignments from outside are ignored
    var tasksCounter: String
        get() = tasksCounterValue
        set(value) {}

    // Always keeps its default; assignments are ignored
    var buttonState: LoadState? = LoadState.DEFAULT
        set(value) {}

    init {
        // Style defaults are 0, so only attributes written in XML are read.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CoverageCard,
            0, 0).apply {
            try {
                // A missing attribute yields null, which becomes an empty string.
                coverageTitle = getString(R.styleable.CoverageCard_coverageTitle).orEmpty()
                tasksCounterValue = getString(R.styleable.CoverageCard_tasksCounter).orEmpty()
                // -1 is the value passed to LoadState.fromId when the attribute is absent.
                buttonState = LoadState.fromId(
                    getInt(
                        R.styleable.CoverageCard_buttonState,
                        -1
                    )
                )
            } finally {
                // The finally block recycles the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
        binding.textViewCoverageTitle.text = coverageTitle
    }

    // Method to set coverage counter dynamically
    fun setCoverageTasksCounter(count: List<CoverageTaskModel>) {

        val validTasksCoverage = mutableListOf<CoverageTaskModel>()
        val openTasksCoverage = mutableListOf<CoverageTaskModel>()

        count
            .filter { it.effectivenessResult == Effectiveness.OPEN }
            .map { openTasksCoverage.addAll(listOf(it)) }

        count
            .filter { it.effectivenessResult == Effectiveness.VALID }
            .map { validTasksCoverage.addAll(listOf(it))}

        // With no OPEN or VALID tasks, including an empty list, the counter shows "0" and the
        // button becomes INACTIVE.
        if (openTasksCoverage.isEmpty() && validTasksCoverage.isEmpty()) {
            binding.coverageCounter.text = (0).toString()
            binding.button.state = LoadState.INACTIVE
            binding.button.state
        } else {
            // Shows valid over OPEN plus VALID. For example, 2 VALID, 3 OPEN and 1 task of another
            // result give "2/5". Tasks with any other result are left out of both numbers.
            binding.coverageCounter.text = "${validTasksCoverage.size}/${openTasksCoverage.size.plus(validTasksCoverage.size)}"
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
