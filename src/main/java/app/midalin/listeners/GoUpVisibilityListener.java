/*
 * Scroll listener for a FlexibleKpiFragment that fades its go-up button in or out from the
 * vertical scroll position on every scroll event.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.animation.ViewFader;
import app.ui.binding.FlexibleKpiFragmentBinding;
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

public final class GoUpVisibilityListener implements View.OnScrollChangeListener {
    public final FlexibleKpiFragment $fragment;

    public GoUpVisibilityListener(FlexibleKpiFragment flexibleKpiFragment) {
        this.$fragment = flexibleKpiFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FlexibleKpiFragment flexibleKpiFragment = this.$fragment;
        Intrinsics.checkNotNullParameter(flexibleKpiFragment, "this$0");
        FlexibleKpiFragmentBinding flexibleKpiFragmentBinding = flexibleKpiFragment.binding;
        // The fragment's binding must be non-null, so scroll events are only expected while its
        // view exists; otherwise this throws NullPointerException.
        Intrinsics.checkNotNull(flexibleKpiFragmentBinding);
        BFIconButton goUpButton = flexibleKpiFragmentBinding.goUpButton;
        // Example: scrollY 0 passes false to ViewFader.fade and scrollY 120 passes true; 250 is
        // the duration argument.
        Intrinsics.checkNotNullExpressionValue(goUpButton, "binding.goUpButton");
        // Show the button only while the content is scrolled away from the top
        ViewFader.fade(goUpButton, scrollY != 0, 250L);
    }
}
