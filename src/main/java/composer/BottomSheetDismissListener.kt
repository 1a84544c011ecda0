package composer

import com.google.android.material.bottomsheet.BottomSheetDialog

import zendesk.ui.android.conversation.composer.MessageComposerView

/**
 * Passes the selected position to the composer's item callback and dismisses the bottom sheet.
 *
 * @param composerView whose callback receives the selected position
 * @param bottomSheet that this listener will dismiss
 */
internal class BottomSheetDismissListener(
    private val composerView:
        MessageComposerView,
    private val bottomSheet:
        BottomSheetDialog
) :
    Function1<Int, Unit>
{
    override fun invoke(selectedPosition: Int) {
        // The callback runs before the sheet is dismissed; if it throws, the sheet stays shown.
        composerView.d.onItemSelected(selectedPosition)
        bottomSheet.dismiss()
    }
}
