/*
 * Handles a click on a CustomBottomSheet by running the optional callback and then dismissing the
 * sheet.
 */
package dismissal;

import android.view.View;

import com.priratra.ontap.common.bottomsheet.CustomBottomSheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CustomSheetClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final CustomBottomSheet sheet;

    public CustomSheetClickListener(Function0 function0, CustomBottomSheet customBottomSheet) {
        this.callback = function0;
        this.sheet = customBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        Function0 defaultValue = this.callback;
        CustomBottomSheet bottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        // With no callback the click only dismisses the sheet.
        if (defaultValue != null) {
            defaultValue.invoke();
        }
        bottomSheet.dismiss();
    }
}
