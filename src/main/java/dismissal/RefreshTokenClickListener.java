/*
 * Handles a click on the refresh-token bottom sheet. It runs the optional callback before
 * dismissing the sheet.
 */
package dismissal;

import android.view.View;

import com.priratra.ontap.common.bottomsheet.RefreshTokenBottomSheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final RefreshTokenBottomSheet sheet;

    public RefreshTokenClickListener(Function0 function0, RefreshTokenBottomSheet refreshTokenBottomSheet) {
        this.callback = function0;
        this.sheet = refreshTokenBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        Function0 defaultValue = this.callback;
        RefreshTokenBottomSheet bottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        // A null callback is skipped, and the sheet is dismissed either way.
        if (defaultValue != null) {
            defaultValue.invoke();
        }
        bottomSheet.dismiss();
    }
}
