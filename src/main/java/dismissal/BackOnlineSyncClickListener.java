/*
 * Handles a click on the back-online-sync bottom sheet. It runs the optional callback first and
 * then dismisses the sheet, so the callback runs before dismissal starts.
 */
package dismissal;

import android.view.View;

import com.priratra.ontap.common.bottomsheet.BackOnlineSyncBottomSheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackOnlineSyncClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final BackOnlineSyncBottomSheet sheet;

    public BackOnlineSyncClickListener(Function0 function0, BackOnlineSyncBottomSheet backOnlineSyncBottomSheet) {
        this.callback = function0;
        this.sheet = backOnlineSyncBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        Function0 defaultValue = this.callback;
        BackOnlineSyncBottomSheet bottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        // A null callback is allowed, and the sheet is still dismissed.
        if (defaultValue != null) {
            defaultValue.invoke();
        }
        bottomSheet.dismiss();
    }
}
