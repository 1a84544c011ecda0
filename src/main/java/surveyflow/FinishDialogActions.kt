package surveyflow

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import kotlinx.coroutines.launch
import survey.navigation.support.FinishFlowCoroutine

/**
 * The finish dialog's checkbox: its state is saved as the popup answer, so a checked box keeps the
 * dialog from showing again.
 */
class FinishDialogCheckboxAction(private val activity: SurveyActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.viewModel8?.savePopupAnswerUseCase?.setSubmittable(checked)
    }
}

/**
 * The finish dialog's finish button: ends the survey flow, as moving past the last page does when
 * the dialog is not asked for.
 */
class FinishDialogConfirmAction(private val activity: SurveyActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel8?.let { vm -> vm.viewModelScope.launch { FinishFlowCoroutine(vm).run() } }
    }
}

/** The finish dialog's back button: the dialog closes and the survey stays on its page. */
object FinishDialogBackAction : () -> Unit {
    override fun invoke() {
    }
}

/** The update error dialog's button: the dialog closes, nothing else happens. */
object ErrorDialogDismissAction : () -> Unit {
    override fun invoke() {
    }
}
