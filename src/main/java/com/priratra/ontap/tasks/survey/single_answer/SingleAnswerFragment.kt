/*
 * Shows one survey question whose answer is picked from a radio group. onCreateView gets a view
 * model from Koin for the subtask, inflates the layout, checks each required child and builds the
 * binding. onViewCreated then attaches observers for the answers and the save result, plus
 * listeners for the button and the radio group. onViewStateRestored starts an answer fetch in the
 * view model's scope. The binding exists only between onCreateView and onDestroyView, and
 * viewModel is set only when subtask is non-null, so the later callbacks depend on both.
 */
package com.priratra.ontap.tasks.survey.single_answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.survey.singleanswer.AnswerObserver
import app.survey.singleanswer.FetchAnswers
import app.survey.singleanswer.AnswerCheckedListener
import app.survey.singleanswer.NextButtonClickListener
import app.survey.singleanswer.SingleAnswerTypeViewModel
import app.fragments.FragmentLiveDataObserver
import app.perf.resolveScreenName
import app.ui.binding3.SingleAnswerBinding
import app.survey.task.SurveyQuestionModel
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.BaseAnswerFragment
import com.priratra.ontap.uitoolkit.button.BFButton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The dispatcher defaults to Dispatchers.Main; goBackAction switches to it before navigating.
 */
class SingleAnswerFragment(
    internal val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
) : BaseAnswerFragment()  {

    /**
     * Assigned only in onCreateView when subtask is non-null; reading it before that throws.
     */
    internal lateinit var viewModel : SingleAnswerTypeViewModel
    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    internal var binding: SingleAnswerBinding? = null


    /**
     * Launched in the view lifecycle scope, so it is cancelled if the view is destroyed before
     * navigation runs.
     */
    override fun goBackAction() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(dispatcherMain) {
                navigateBack()
            }
        }
    }

    /**
     * Only reports step completion to analytics, combining the built answer with the question's
     * response type.
     */
    fun submitAnswer() {
        val answer = buildAnswer()
        viewModel.analyticsEvents.trackTaskStepCompleted(
            answer.taskModel,
            viewModel.surveyQuestionModel.responseType,
            answer.subTaskCount,
            answer.taskSize,
            answer.accountName,
            answer.challengeId,
            answer.taskModel.name,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        if (subtask != null) {
            // Reading value resolves the view model at once, with the subtask as its Koin
            // parameter.
            viewModel = koinViewModel<SingleAnswerTypeViewModel> { parametersOf(subtask) }.value
        }

        val view = inflater.inflate(R.layout.fragment_single_answer, container, false)
        // Each required child must exist; the id of the first missing one is reported
        var missingId = R.id.barrier
        // Worked case: if the barrier and the header are found but panel_button is not, missingId
        // ends as panel_button and the exception names it.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.layout_subtask_header
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_subtask_header) != null) {
                missingId = R.id.panel_button
                val button = ViewBindings.findChildViewById<BFButton>(view, R.id.panel_button)
                if (button != null) {
                    missingId = R.id.radioGroup
                    val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroup)
                    if (radioGroup != null) {
                        missingId = R.id.scrollView
                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) != null) {
                            missingId = R.id.textView_error
                            val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.textView_error)
                            if (errorText != null) {
                                missingId = R.id.textView_subtask_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_subtask_title) != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    val root = view as ConstraintLayout
                                    // Of the checked views, only the button, the radio group and
                                    // the error text are kept in the binding.
                                    binding = SingleAnswerBinding(root, button, radioGroup, errorText)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a check fails, naming the first absent view by its resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold them after its view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.answers.observe(viewLifecycleOwner, AnswerObserver(this, 0))
        viewModel.saveResult.observe(viewLifecycleOwner,FragmentLiveDataObserver(
            this, 1
        ))

        // The !! relies on onCreateView having built the binding.
        binding!!.button.setOnClickListener(NextButtonClickListener(this))
        binding!!.radioGroup.setOnCheckedChangeListener(AnswerCheckedListener(this))

        bindSubtaskView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // This runs in viewModelScope, so the fetch outlives the view and is cancelled only when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            FetchAnswers(viewModel).run()
        }
        super.onViewStateRestored(savedInstanceState)
    }


    companion object {

        /**
         * The question is stored under the instance's ANSWER_ID_KEY, and the default main
         * dispatcher is used.
         */
        fun newInstance(arg: SurveyQuestionModel) : SingleAnswerFragment {
            val fragment = SingleAnswerFragment()
            fragment.arguments = bundleOf(fragment.ANSWER_ID_KEY to arg)
            return fragment
        }
    }
}
