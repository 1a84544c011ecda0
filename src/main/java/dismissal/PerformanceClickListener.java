/*
 * Routes a click by the type given at construction, with target cast to the class that branch
 * expects. Type 1 asks the PerformanceFragment's activity to handle a back press. Types other than
 * 0 and 1 ask a DialogDismissListener to dismiss.
 */
package dismissal;

import android.view.View;

import com.priratra.ontap.common.bottomsheet.DataBottomSheet;
import com.priratra.ontap.profile.views.performance.PerformanceFragment;

import controllers.DialogDismissListener;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PerformanceClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object defaultValue = this.target;
        switch (this.type) {
            case 0:
                DataBottomSheet sheet = (DataBottomSheet) defaultValue;
                int i = DataBottomSheet.NONE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                throw null;
            case 1:
                PerformanceFragment fragment = (PerformanceFragment) defaultValue;
                int i2 = PerformanceFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                fragment.requireActivity().onBackPressed();
                return;
            default:
                DialogDismissListener dismissListener = (DialogDismissListener) defaultValue;
                dismissListener.onDismissRequested();
                return;
        }
    }
}
