/*
 * Free-text answer screen. onCreateView builds a view model for this fragment only, with the
 * question passed in as its Koin parameter. It then checks each required view of the layout and
 * wraps them in a ProgressFormBinding. onViewCreated wires the continue button, the text field and
 * the keyboard observer. The helper listener classes get the fragment itself and work through its
 * internal fields. On a tap, the typed text is checked for length and, for required questions,
 * emptiness. A failed check is logged and shown as an error. Otherwise analytics is sent and
 * SaveAnswerCoroutine saves the answer. binding exists only between onCreateView and
 * onDestroyView.
 */
package com.priratra.ontap.tasks.survey.free_text_answer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ProgressFormBinding
import app.ui.click.LambdaClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.BaseAnswerFragment
import app.survey.listeners.CharCountWatcher
import app.survey.listeners.ClearFocusCallback
import app.survey.listeners.FreeTextAnswerTypeViewModel
import app.survey.listeners.FreeTextFocusChangeListener
import app.survey.listeners.FreeTextLiveDataObserver
import app.survey.listeners.MaxLengthProvider
import app.survey.listeners.SaveAnswerCoroutine
import app.device.KeyboardVisibilityObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.parameter.parametersOf as buildParameters
import resolver.KoinViewModelResolver
import koinscope.KoinFragmentExt
import app.perf.resolveScreenName
import app.survey.task.ErrorType
import extensions.show

/**
 * goBackAction runs navigation on this dispatcher, which defaults to the main one.
 */
class FreeTextAnswerFragment(
    dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : BaseAnswerFragment() {

    internal lateinit var viewModel: FreeTextAnswerTypeViewModel
    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses below rely on running
     * inside that window.
     */
    @JvmField internal var binding: ProgressFormBinding? = null
    internal var emptyErrorShown = false
    internal var answerFlag = false
    private var keyboardHelper: KeyboardVisibilityObserver? = null
    /**
     * Launched in the view lifecycle scope, so navigation is cancelled if the view is destroyed
     * first.
     */
    override fun goBackAction() {
        viewLifecycleOwner.lifecycleScope.launch{
            withContext(dispatcher){
                navigateBack()
            }
        }
    }
    internal val dispatcher = dispatcherMain

    /**
     * Computed once by MaxLengthProvider on first access, which here is the counter text in
     * onViewCreated.
     */
    private val maxLength: Int by lazy(MaxLengthProvider(this))
    internal fun getMaxLength(): Int = maxLength
    private val keyboardListener = ClearFocusCallback(this)
    private val textWatcher = CharCountWatcher(this)

    /**
     * Needs a live binding. It sets the message and makes primaryText visible.
     */
    private fun showError(@StringRes resource: Int) {
        binding!!.primaryText.text = getString(resource)
        binding!!.primaryText.show()
    }

    /**
     * Only reports the completed step to analytics from buildAnswer's fields. Saving the answer is
     * done separately by SaveAnswerCoroutine.
     */
    private fun sendAnswer() {
        val taskData = buildAnswer()
        viewModel.analyticsEvents.trackTaskStepCompleted(
            taskData.taskModel,
            viewModel.surveyQuestion.responseType,
            taskData.subTaskCount,
            taskData.taskSize,
            taskData.accountName,
            taskData.challengeId,
            taskData.taskModel.name
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // viewModel is set only when the subtask argument is present, and onViewCreated uses it
        // afterwards. viewModels without an owner scopes it to this fragment, unlike the base
        // class's activity-wide model.
        subtask?.let { currentSubtask ->
            val scope = KoinFragmentExt.getKoinScope(this)
            viewModel = viewModels<FreeTextAnswerTypeViewModel> {
                KoinViewModelResolver.resolve(
                    this,
                    FreeTextAnswerTypeViewModel::class,
                    null,
                    { buildParameters(currentSubtask) }, scope
                )
            }.value
        }

        val view =
            inflater.inflate(R.layout.fragment_free_text_answer, container, false)
        // Look up each required view in turn; the id of the first missing one is reported.
        var missingId = R.id.button_input_field
        val iconView = ViewBindings.findChildViewById<ImageButton>(view, R.id.button_input_field)
        if (iconView != null) {
            missingId = R.id.editText_input_field
            val inputView = ViewBindings.findChildViewById<EditText>(view, R.id.editText_input_field)
            if (inputView != null) {
                missingId = R.id.layout_input_field
                val inputLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_input_field)
                if (inputLayout != null) {
                    missingId = R.id.layout_subtask
                    val subtaskLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_subtask)
                    if (subtaskLayout != null) {
                        missingId = R.id.layout_subtask_header
                        val headerLayout =
                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_subtask_header)
                        if (headerLayout != null) {
                            missingId = R.id.textView_char_counter
                            val charCounterView =
                                ViewBindings.findChildViewById<TextView>(view, R.id.textView_char_counter)
                            if (charCounterView != null) {
                                missingId = R.id.textView_error
                                val errorView = ViewBindings.findChildViewById<TextView>(view, R.id.textView_error)
                                if (errorView != null) {
                                    missingId = R.id.textView_subtask_title
                                    val subtaskTitleView =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.textView_subtask_title)
                                    if (subtaskTitleView != null) {
                                        // The layout's root must be a CoordinatorLayout, or this
                                        // cast throws ClassCastException.
                                        val root = view as CoordinatorLayout
                                        binding = ProgressFormBinding(
                                            root,
                                            iconView,
                                            inputView,
                                            inputLayout,
                                            subtaskLayout,
                                            headerLayout,
                                            charCounterView,
                                            errorView,
                                            subtaskTitleView
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the edit text were the first view missing, missingId would hold
        // R.id.editText_input_field and its resource name would go into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the layout listener so it does not outlive the view. The nulled field gets a
        // fresh observer in the next onViewCreated.
        keyboardHelper?.let { KeyboardVisibilityObserver.removeLayoutListener(it) }
        keyboardHelper = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The text is saved only while the view exists. It is restored under the same key in
        // onViewCreated.
        binding?.let { outState.putString("SAVED_STATE_TEXT", (it.inputView as EditText).text.toString()) }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        resolveScreenName(this, "")

        // The observer watches the first child of the activity's content view and calls
        // ClearFocusCallback. It is set up only while an activity is attached.
        activity?.let {
            keyboardHelper = KeyboardVisibilityObserver(
                it, keyboardListener,
                (it.findViewById<View>(android.R.id.content) as ViewGroup)
                    .getChildAt(0)
            )
        }
        binding!!.apply {
            // The counter starts at zero; with a maxLength of 200 it reads "0/200".
            titleView.text = "0/$maxLength"
            iconView.setOnClickListener(LambdaClickListener {
                val taskData = buildAnswer()
                // The length check uses the untrimmed text. With maxLength 10, "abcdefghi  " (11
                // characters) is rejected even though trimming would leave 9.
                if ((binding!!.inputView as EditText).text.length > maxLength) {
                    viewModel.logSubTaskError(
                        taskData,
                        ErrorType.ANSWER_TOO_LONG,
                        getString(R.string.subtask_error_characters)
                    )
                    showError(R.string.subtask_error_characters)
                } else {
                    // Trimming turns whitespace-only input into "", which the required branch
                    // rejects.
                    val answer = (binding!!.inputView as EditText).text.toString().trim()
                    // required was copied from the question by bindSubtaskView, so optional
                    // questions save even an empty answer.
                    if (required) {
                        if (answer.isNotEmpty()) {
                            sendAnswer()
                            // The save runs in the view lifecycle scope and is cancelled if the
                            // view is destroyed.
                            viewLifecycleOwner.lifecycleScope.launch {
                                SaveAnswerCoroutine(this@FreeTextAnswerFragment, answer).run()
                            }
                        } else {
                            viewModel.logSubTaskError(
                                taskData,
                                ErrorType.EMPTY_ANSWER,
                                getString(R.string.subtask_error_continue)
                            )
                            emptyErrorShown = true
                            showError(R.string.subtask_error_continue)
                        }
                    } else {
                        sendAnswer()
                        viewLifecycleOwner.lifecycleScope.launch {
                            SaveAnswerCoroutine(this@FreeTextAnswerFragment, answer).run()
                        }
                    }
                }
            })

            (inputView as EditText).apply {
                // Restores the text saved in onSaveInstanceState; on a fresh start this is null.
                setText(savedInstanceState?.getString("SAVED_STATE_TEXT"))
                // The watcher is added after setText, so restoring the text does not call it.
                addTextChangedListener(textWatcher)
                setOnFocusChangeListener(FreeTextFocusChangeListener(this@FreeTextAnswerFragment))
            }
        }
        viewModel.answer.observe(viewLifecycleOwner, FreeTextLiveDataObserver(this))
        // Called last, after the base onViewCreated has found the title view, so required is set
        // before any tap.
        bindSubtaskView()
    }

    companion object {
        const val DEFAULT_VALUE2 = 0
    }
}
