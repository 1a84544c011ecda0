package bottomsheet.click

import android.view.View

import androidx.fragment.app.DialogFragment

import bottomsheet.choice.ChoiceBottomSheetButtonInfo

/**
 * A tap on one choice of a MultipleChoiceBottomSheet: the sheet is dismissed, then the choice's
 * callback runs.
 */
internal class ChoiceClickListener(
    private val option: ChoiceBottomSheetButtonInfo,
    private val sheet: DialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.dismiss()
        option.choiceCallback()
    }
}
