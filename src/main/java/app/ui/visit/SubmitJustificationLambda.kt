/*
 * Submits the option held by the fragment's adapter, and does nothing when there is no adapter or
 * no selectedJustification. Otherwise it sets the view model's selectedJustification. If
 * visitToJustify holds a visit, that visit is stamped with the option key, the current local time
 * and isSynced = false, and a step-completed analytics coroutine is launched in viewModelScope.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class SubmitJustificationLambda(
    private val fragment: SelneDorFragment
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            justificationAdapter
                ?.apply {
                    selectedJustification?.let { justification ->
                        val viewModel = visitViewModel

                        viewModel.apply {
                            selectedJustification.setValue(justification)

                            visitToJustify.getValue()?.apply {
                                exceptionReport = justification.key
                                justificationDateTime = LocalDateTime.now()
                                isSynced = false
                            }
                            visitToJustify.getValue()?.let { visitModel ->
                                viewModelScope.launch {
                                    sendStepCompletedAnalyticsCoroutine(visitModel)
                                }
                            }
                        }
                    }
                }
        }
    }


}
