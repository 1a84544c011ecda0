/*
 * Bottom-sheet dialog whose back press only runs the given callback and skips the default handling
 * that would cancel it.
 */
package com.priratra.ontap.uitoolkit.bottomsheet

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog

class BackPressDialog(
    private val callback: () -> Unit,
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    override fun onBackPressed() {
        callback()
    }
}
