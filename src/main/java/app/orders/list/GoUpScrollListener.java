package app.orders.list;

import android.view.View;

import app.animation.ViewFader;

import com.priratra.ontap.orders.views.OrdersDetailsFragment;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

import kotlin.jvm.internal.Intrinsics;

import sj.OrdersDetailsBinding;

public final class GoUpScrollListener implements View.OnScrollChangeListener {
    public final OrdersDetailsFragment fragment;

    public GoUpScrollListener(OrdersDetailsFragment ordersDetailsFragment) {
        this.fragment = ordersDetailsFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OrdersDetailsFragment ordersDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ordersDetailsFragment, "this$0");
        OrdersDetailsBinding ordersDetailsBinding = ordersDetailsFragment.ordersDetailsBinding;
        if (ordersDetailsBinding != null) {
            BFIconButton bFIconButton = ordersDetailsBinding.goUpButton;
            Intrinsics.checkNotNullExpressionValue(bFIconButton, "ordersDetailsBinding.goUpButton");
            // scrollY is the new vertical offset. The button shows for any offset other than 0 and
            // hides only at the very top. Horizontal scrolling alone never changes the result.
            ViewFader.fade(bFIconButton, scrollY != 0, 250);
            return;
        }
        // Throws while ordersDetailsBinding is unset; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("ordersDetailsBinding");
        throw null;
    }
}
