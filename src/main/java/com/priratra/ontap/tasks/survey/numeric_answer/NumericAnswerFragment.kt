/*
 * Shows one numeric survey answer field with a live character counter, checks the entry when the
 * button is pressed, and passes accepted text to submitTextAnswer. The view model is created in
 * onCreateView from the subtask, and its answers are observed in onViewCreated: each emission
 * clears the error and navigates back. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! access assumes the view is alive. The text watcher enables or
 * disables the button against maxLength, while the click handler checks length, emptiness and
 * number format before recording completion and submitting.
 */
package com.priratra.ontap.tasks.survey.numeric_answer

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.click.LambdaClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.tasks.survey.BaseAnswerFragment
import databinding.FragmentNumericAnswerBinding
import extensions.hide
import extensions.show
import app.device.KeyboardVisibilityObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.survey.task.ErrorType as AnswerErrorType
import numericanswer.ImeActionListener
import numericanswer.KeyboardCallback
import survey.numericanswer.NumericAnswerTypeViewModel
import numericanswer.submitTextAnswer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.perf.resolveScreenName

/**
 * goBackAction runs navigateBack on dispatcherMain, which defaults to Dispatchers.Main.
 */
internal class NumericAnswerFragment(
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : BaseAnswerFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is not kept beyond the view.
     */
    private var binding: FragmentNumericAnswerBinding? = null
    /**
     * Assigned only when subtask is non-null, but onViewCreated reads viewModel.answers
     * unconditionally, so it must be set by then.
     */
    internal lateinit var viewModel: NumericAnswerTypeViewModel
    private var keyboardWatcher: KeyboardVisibilityObserver? = null
    private val keyboardCallback = KeyboardCallback(this)
    /**
     * Set when a required empty answer is rejected. The watcher clears it, along with
     * validationPending, on every edit.
     */
    private var emptyWarningShown = false
    private var validationPending = false
    private var formatErrorShown = false

    // Trimmed input with a comma accepted as decimal separator
    private fun getAnswerText(): String {
        // For example, " 3,5 " becomes "3.5". Every comma is replaced, not just the first.
        return binding!!.editTextInputField.text.toString().trim().replace(",", ".")
    }

    @SuppressLint("SetTextI18n")
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Runs after every edit on the raw, untrimmed text, so spaces count toward the limit. One
        // character over maxLength shows the error, switches the counter to warning style and
        // disables the button. Deleting back to maxLength reverses all three.
        override fun afterTextChanged(s: Editable?) {
            emptyWarningShown = false
            validationPending = false

            val text = binding!!.editTextInputField.text.toString()

            if (text.length > maxLength) {
                showError(R.string.subtask_error_characters)
                binding!!.textViewCharCounter.setTextAppearance(R.style.WarningCharacterCounter)
                binding!!.buttonInputField.isEnabled = false

            } else {
                clearError()
                binding!!.textViewCharCounter.setTextAppearance(R.style.CharacterCounter)
                binding!!.buttonInputField.isEnabled = true
            }

            // While over the limit the counter reads past the maximum, such as "11/10" for a limit
            // of 10.
            binding!!.textViewCharCounter.text = "${text.length}/$maxLength"
        }
    }

    /**
     * Lazy, so resources are read on first use in onViewCreated, once the fragment is attached.
     */
    private val maxLength by lazy { resources.getInteger(R.integer.numeric_answer_max_length) }

    private fun clearError() {
        binding!!.textViewError.text = ""
        binding!!.textViewError.hide()
    }

    private fun showError(@StringRes errorString: Int) {
        binding!!.textViewError.text = getString(errorString)
        binding!!.textViewError.show()
    }

    /**
     * Only reports the completed step to analytics, using the builder from buildAnswer. The answer
     * itself is sent by submitTextAnswer at each call site.
     */
    private fun submitAnswer() {
        val builder = buildAnswer()
        with(viewModel) {
            analyticsEvents.trackTaskStepCompleted(
                builder.taskModel,
                surveyQuestionModel.responseType,
                builder.subTaskCount,
                builder.taskSize,
                builder.accountName,
                builder.challengeId,
                builder.taskModel.name
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The viewModel delegate is read at once with .value, using the subtask as its Koin
        // parameter.
        subtask?.let { subtask ->
            viewModel = viewModel<NumericAnswerTypeViewModel> { parametersOf(subtask) }.value
        }

        binding = FragmentNumericAnswerBinding.bind(
            inflater.inflate(
                R.layout.fragment_numeric_answer,
                container,
                false
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the keyboard observer so it does not keep working after the view is gone.
        keyboardWatcher?.let { KeyboardVisibilityObserver.removeLayoutListener(it) }
        keyboardWatcher = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            // Uses safe calls because the binding may already be null here. A null string is then
            // stored.
            val number = binding?.editTextInputField?.text?.toString()
            putString(SAVED_STATE_NUMBER, number)
        }
        super.onSaveInstanceState(outState)
    }

    override fun goBackAction() {
        with(viewLifecycleOwner) {
            // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed
            // first.
            lifecycleScope.launch {
                withContext(dispatcherMain) { navigateBack() }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveScreenName("")
        activity?.let {
            // Measures against the first child of the activity's content view. It is created only
            // while the fragment has an activity.
            keyboardWatcher = KeyboardVisibilityObserver(
                it,
                keyboardCallback,
                (it.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            )
        }

        binding!!.textViewCharCounter.text = "0/$maxLength"

        binding!!.buttonInputField.setOnClickListener(LambdaClickListener {
            val builder = buildAnswer()
            // Branches run in order. Length uses the raw text, but the empty checks use trimmed
            // text. So "   " is rejected with EMPTY_ANSWER when required, and submitted as "" when
            // not required.
            when {

                binding!!.editTextInputField.text.length > maxLength -> {
                    viewModel.trackError(builder, AnswerErrorType.ANSWER_TOO_LONG, getString(R.string.subtask_error_characters))
                    showError(R.string.subtask_error_characters)
                }
                getAnswerText().isEmpty() && required ->{
                    emptyWarningShown = true
                    viewModel.trackError(builder, AnswerErrorType.EMPTY_ANSWER, getString(R.string.subtask_error_continue))
                    showError(R.string.subtask_error_continue)
                }
                // Here answer is always the empty string.
                getAnswerText().isEmpty() && !required ->{
                    val answer = getAnswerText()
                    submitAnswer()
                    with(viewLifecycleOwner) { lifecycleScope.launch{submitTextAnswer(answer)} }
                }

                getAnswerText().isNotEmpty() -> {
                    val answer = getAnswerText()
                    // Validation runs on the normalised text, and that same text is what gets
                    // submitted.
                    if (!NumericAnswerTypeViewModel.isValidNumber(answer)) {
                        formatErrorShown = true
                        showError(R.string.subtask_error_format)
                        viewModel.trackError(builder, AnswerErrorType.WRONG_INPUT, getString(R.string.subtask_error_format))
                    } else {
                        submitAnswer()
                        with(viewLifecycleOwner) { lifecycleScope.launch{ submitTextAnswer(answer)} }
                    }
                }

            }
        })

        with(binding!!) {
            // The saved text is restored before the watcher is attached, so this restore does not
            // run the watcher's checks.
            editTextInputField.setText(savedInstanceState?.getString(SAVED_STATE_NUMBER))
            editTextInputField.addTextChangedListener(textWatcher)
            editTextInputField.setOnEditorActionListener(ImeActionListener(editTextInputField))
            // Any focus change, gained or lost, detaches the watcher and attaches it again, so
            // exactly one stays attached and the counter, error text and button state keep
            // following edits.
            editTextInputField.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                binding!!.editTextInputField.removeTextChangedListener(textWatcher)
                binding!!.editTextInputField.addTextChangedListener(textWatcher)
            }
        }
        // Each emission clears the error text, attaches the watcher, and leaves the screen through
        // navigateBack.
        viewModel.answers.observe(viewLifecycleOwner, Observer {
            binding!!.textViewError.text = ""
            binding!!.editTextInputField.addTextChangedListener(textWatcher)
            navigateBack()
        })
        // Called after the click, text and focus listeners and the answers observer are set up.
        bindSubtaskView()
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Bundle key for the raw field text written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val SAVED_STATE_NUMBER = "SAVED_STATE_NUMBER"

    }
}
