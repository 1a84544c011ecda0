package com.priratra.ontap.tasks.survey.multiple_answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.BaseAnswerFragment
import com.priratra.ontap.uitoolkit.button.BFButton
import databinding.MultipleAnswerBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import multipleanswer.CheckBoxErrorClearer
import multipleanswer.MultipleAnswerAdapter
import multipleanswer.MultipleAnswerTypeViewModel
import multipleanswer.SubmitClickListener
import app.ui.callbacks2.FragmentDataObserver
import app.ui.callbacks2.FragmentLiveDataObserver
import org.koin.core.parameter.parametersOf as subtaskParameters
import koinscope.KoinFragmentExt.getScope as fragmentScope
import androidx.lifecycle.viewModelScope
import app.perf.resolveScreenName
import androidx.viewbinding.ViewBindings.findChildViewById as findChildView
import resolver.KoinViewModelResolver.resolve as createViewModelFactory

/**
 * MultipleAnswerFragment is a fragment for managing survey questions with multiple answer options.
 * It extends BaseAnswerFragment and includes functionality for sending analytics, resolving screen names,
 * handling answer submissions, fetching data, and navigation interactions within a survey task.
 *
 * @property dispatcherMain Coroutine dispatcher used for main thread-related UI operations.
 */
class MultipleAnswerFragment(private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main) : BaseAnswerFragment() {

    internal lateinit var viewModel: MultipleAnswerTypeViewModel
    private var _binding: MultipleAnswerBinding? = null
    /**
     * Valid only from a successful onCreateView until onDestroyView; reading it outside that
     * window throws.
     */
    val binding get() = _binding!!

    lateinit var adapter: MultipleAnswerAdapter
    val mainDispatcher: CoroutineDispatcher get() = dispatcherMain

    /**
     * Handles the navigation back action within the fragment. Launches a coroutine that switches
     * to the main dispatcher and navigates back.
     */
    override fun goBackAction() {
        // Tied to the view lifecycle, so a pending navigation is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(dispatcherMain) {
                navigateBack()
            }
        }
    }

    /**
     * Sends analytics data for submit event.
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
            answer.taskModel.name
        )
    }

    /**
     * Inflates the fragment's UI, initializes the view model if the subtask exists, and sets up the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val subtask = subtask
        // When the subtask is null, viewModel stays uninitialized, and onViewCreated and
        // onViewStateRestored read it without a check.
        if (subtask != null) {
            val ownerProducer = { this }
            val scope = fragmentScope(this)
            // The store comes from the fragment itself, so the view model survives view
            // recreation, and .value creates it at once rather than lazily.
            viewModel = createViewModelLazy(
                MultipleAnswerTypeViewModel::class,
                { ownerProducer().viewModelStore },
                {
                    createViewModelFactory(
                        ownerProducer(),
                        MultipleAnswerTypeViewModel::class,
                        null,
                        { subtaskParameters(subtask) },
                        scope
                    )
                }
            ).value
        }

        val root = inflater.inflate(R.layout.fragment_multiple_answer, container, false)
        // Tracks the view that is checked, so a missing one can be reported by name
        var missingId = R.id.barrier
        if (findChildView<Barrier>(root, R.id.barrier) != null) {
            missingId = R.id.layout_subtask_header
            if (findChildView<ConstraintLayout>(root, R.id.layout_subtask_header) != null) {
                missingId = R.id.panel_button
                val panelButton = findChildView<BFButton>(root, R.id.panel_button)
                if (panelButton != null) {
                    missingId = R.id.recyclerView_options
                    val recyclerView = findChildView<RecyclerView>(root, R.id.recyclerView_options)
                    if (recyclerView != null) {
                        missingId = R.id.textView_error
                        val textViewError = findChildView<TextView>(root, R.id.textView_error)
                        if (textViewError != null) {
                            missingId = R.id.textView_subtask_title
                            if (findChildView<TextView>(root, R.id.textView_subtask_title) != null) {
                                // The barrier, header and title are only checked for presence and
                                // are not kept in the binding. The cast throws if the layout's
                                // root is not a ConstraintLayout.
                                _binding = MultipleAnswerBinding(root as ConstraintLayout, panelButton, recyclerView, textViewError)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view, does not hold
        // them.
        _binding = null
    }

    /**
     * Sets up the UI and the data for MultipleAnswerFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName(this, "")
        adapter = MultipleAnswerAdapter(
            CheckBoxErrorClearer(this)
        )
        with(binding) {
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The qualified reference is needed because inside apply a plain adapter would be
                // the RecyclerView's own property.
                adapter = this@MultipleAnswerFragment.adapter
            }
        }
        binding.panelButton.setOnClickListener(SubmitClickListener(this@MultipleAnswerFragment))

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and re-added with a new view.
        viewModel.answersLiveData.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))

        viewModel.questionLiveData.observe(viewLifecycleOwner, FragmentDataObserver(this, 2))

        bindSubtaskView()
    }

    /**
     * Fetches data asynchronously when the view's state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated has registered the observers, in the view model's scope, so the
        // fetch is not cancelled with the view and repeats on every view restore.
        viewModel.viewModelScope.launch {
            viewModel.fetchAnswers()
        }
        super.onViewStateRestored(savedInstanceState)
    }
}
