/*
 * Reacts to LiveData emissions for one of two screens, picked by kind: kind 0 rebuilds the
 * single-answer radio group from a list of options, and every other kind scrolls the visit list to
 * its top when a Boolean true arrives. The fragment and the value are cast unchecked to the type
 * each branch expects, so the observer must be registered with a fragment, kind and LiveData that
 * match.
 */
package app.survey.singleanswer

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.device.stableHash
import app.survey.task.TaskOptionModel
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.single_answer.SingleAnswerFragment
import com.priratra.ontap.uitoolkit.button.BFRadioButton
import com.priratra.ontap.visit.visitlist.VisitListFragment

class AnswerObserver(private val fragment: Fragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Rebuilds one radio button per answer option
            0 -> {
                val fragment = this.fragment as SingleAnswerFragment
                val value = value as List<TaskOptionModel>?

                fragment.binding!!.radioGroup.removeAllViews()
                value?.forEach { subTaskOption ->
                    val answerId = subTaskOption.id.stableHash()
                    val answerLabel = subTaskOption.value
                    BFRadioButton(
                        ContextThemeWrapper(
                            fragment.context,
                            R.style.SubTaskRadioButton
                        ),
                        null
                    ).apply {
                        // The id is the stable hash of the option id, so other code can find this
                        // button again with findViewById by hashing the same option id; the raw
                        // option id is kept in the tag.
                        id = answerId
                        tag = subTaskOption.id
                        text = answerLabel

                        // Layout params are changed only after addView, because they are null
                        // until the group supplies its defaults on adding; RadioGroup params
                        // extend margin params, so the cast below holds.
                        fragment.binding!!.radioGroup.addView(this)

                        layoutParams.width = MATCH_PARENT
                        layoutParams.height = WRAP_CONTENT
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        val marginStart = fragment.resources.getDimensionPixelSize(R.dimen.spacing_24)
                        val marginEnd = fragment.resources.getDimensionPixelSize(R.dimen.spacing_24)
                        params.marginStart = marginStart
                        params.marginEnd = marginEnd
                    }
                }
            }

            // Scrolls the visit list back to the top when it changed
            else -> {
                val fragment = this.fragment as VisitListFragment
                val value = value as Boolean
                if (value) {
                    fragment.binding?.recyclerviewVisitList?.scrollToPosition(0)
                }
            }
        }
    }
}
