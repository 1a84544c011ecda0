package handlers

import androidx.lifecycle.Observer
import com.priratra.ontap.sync.view.SyncFragment

/**
 * Each summary's progress (0 to 100) moves the sync screen's progress bar.
 */
class SyncProgressObserver(
    private val caseId: Int,
    private val fragment: SyncFragment,
) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.binding?.customhorizontalprogressbarSync?.setProgress(value)
    }
}
