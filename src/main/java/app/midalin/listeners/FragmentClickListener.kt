package app.midalin.listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.galribex.midalin.view.MidaLinFragment
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskConfirmationFragment
import kotlinx.coroutines.launch
import app.support3.SyncButtonClickListener
import tasks.multiplephotos.FinishTaskButtonJob

/**
 * Click listener shared by the POC KPI sync button (type 0) and the
 * multiple photos task confirmation button (any other type).
 */
class FragmentClickListener(
    private val fragment: Fragment,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (viewType) {
            0 -> {
                // Type 0 must be paired with a MidaLinFragment, or this cast throws
                // ClassCastException.
                val midaLinFragment = fragment as MidaLinFragment
                midaLinFragment.kpiRepository.triggerSyncButtonClicked("MidaLinFragment", false)
                // Replaces any listener the sync button had with SyncButtonClickListener before
                // the sync starts.
                midaLinFragment.binding!!.includedHeader.btnSync.setOnClickListener(SyncButtonClickListener())
                midaLinFragment.loadData()
            }
            else -> {
                // Any nonzero type must be paired with a MultiplePhotosTaskConfirmationFragment.
                val confirmationFragment = fragment as MultiplePhotosTaskConfirmationFragment
                val viewModel = confirmationFragment.viewModel
                val notificationIntent = confirmationFragment.notificationIntent
                // The finish job launches only when every question is answered. Otherwise the
                // empty answer is recorded and nothing is launched.
                if (viewModel.allAnswered()) {
                    viewModel.viewModelScope.launch { FinishTaskButtonJob(viewModel, notificationIntent).run() }
                } else {
                    viewModel.recordEmptyAnswer()
                }
            }
        }
    }
}
