package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Yes/no confirmations that the task screens show before leaving a task.
 */
object ConfirmationDialogs {

    /**
     * A dialog with this title and description: the yes button runs onYes, the no button only
     * closes it. It is returned ready to show on a fragment manager.
     */
    fun viewPoc(
        title: String,
        description: String,
        yesText: String,
        onYes: () -> Unit,
        noText: String,
    ): DialogFragment = ConfirmationDialog().apply {
        this.title = title
        this.description = description
        this.yesText = yesText
        this.onYes = onYes
        this.noText = noText
    }

    class ConfirmationDialog : DialogFragment() {
        var title = ""
        var description = ""
        var yesText = ""
        var noText = ""
        var onYes: () -> Unit = {}

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(yesText) { _, _ -> onYes() }
                .setNegativeButton(noText, null)
                .create()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Rebuilt from saved state, it has lost its texts and onYes: it closes instead of
            // showing empty.
            if (savedInstanceState != null) dismiss()
        }
    }
}
