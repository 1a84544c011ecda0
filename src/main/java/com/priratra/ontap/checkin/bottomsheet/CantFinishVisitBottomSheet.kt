/*
 * Shows a bottom sheet dialog that only inflates the cant_finish_bottom_sheet layout, styled by
 * overriding getTheme with the custom bottom sheet theme, and has no behaviour of its own beyond
 * that view.
 */
package com.priratra.ontap.checkin.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratra.beesforce.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CantFinishVisitBottomSheet : BottomSheetDialogFragment() {
    override fun getTheme() = R.style.CustomBottomSheetDialogTheme

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cant_finish_bottom_sheet, container, false)
    }
}
