/*
 * Click listener that smoothly scrolls a MidaLinFragment's content scroll view back to offset (0,
 * 0).
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.priratra.ontap.galribex.midalin.view.MidaLinFragment;
import app.ui.binding.KpiScreenBinding;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final MidaLinFragment $fragment;

    public ScrollToTopClickListener(MidaLinFragment midaLinFragment) {
        this.$fragment = midaLinFragment;
    }

    @Override
    public final void onClick(View view) {
        MidaLinFragment midaLinFragment = this.$fragment;
        Intrinsics.checkNotNullParameter(midaLinFragment, "this$0");
        KpiScreenBinding kpiScreenBinding = midaLinFragment.binding;
        // Throws NullPointerException when the fragment's binding is null, so clicks must arrive
        // while its view exists.
        Intrinsics.checkNotNull(kpiScreenBinding);
        kpiScreenBinding.contentScrollView.smoothScrollTo(0, 0);
    }
}
