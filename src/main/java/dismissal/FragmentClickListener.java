/*
 * Routes a click to one of two fragments chosen by type at construction. Type 0 dismisses a
 * LoginWarningBottomSheet. Any other type moves a PerformanceFragment back to its first pillar tab
 * and hides its back button. The fragment passed in must be of the class its type expects, or the
 * cast throws ClassCastException.
 */
package dismissal;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.common.bottomsheet.LoginWarningBottomSheet;
import com.priratra.ontap.profile.views.performance.PerformanceFragment;

import bindings.PerformanceBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment defaultValue = this.fragment;
        switch (this.type) {
            case 0:
                LoginWarningBottomSheet sheet = (LoginWarningBottomSheet) defaultValue;
                int i = LoginWarningBottomSheet.NONE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            default:
                PerformanceFragment performanceFragment = (PerformanceFragment) defaultValue;
                int i2 = PerformanceFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(performanceFragment, "this$0");
                PerformanceBinding performanceBinding = performanceFragment.binding;
                // checkNotNull throws NullPointerException when the fragment's binding is null, so
                // this branch needs the view binding to be present.
                Intrinsics.checkNotNull(performanceBinding);
                performanceBinding.pillarTabs.selectTab(0);
                performanceFragment.hideBackButton();
                return;
        }
    }
}
