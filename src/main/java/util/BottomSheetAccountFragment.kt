package util

import com.priratra.ontap.common.bottomsheet.CustomBottomSheet

/**
 * The account screen's two-choice sheet: the first action on the default button, the second on
 * the extra one.
 */
class BottomSheetAccountFragment : CustomBottomSheet() {
    companion object {
        fun newInstance(
            title: String,
            message: String,
            firstText: String,
            firstAction: () -> Unit,
            secondText: String,
            secondAction: () -> Unit
        ) = BottomSheetAccountFragment().apply {
            this.title = title
            description = message
            defaultText = firstText
            defaultAction = firstAction
            extraText = secondText
            extraAction = secondAction
        }
    }
}
