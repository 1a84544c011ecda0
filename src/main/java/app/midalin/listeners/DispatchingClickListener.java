/*
 * Click handler for two targets chosen by switching_field. With 0 it sends a back press to a
 * FlexibleKpiFragment's activity. With any other value it toggles a PreviewCardView between
 * selected and unselected. The toggle calls the card's completion callback only when the card goes
 * from unselected to selected, then relabels the card from its new state.
 */
package app.midalin.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment;
import listeners.OnCompleteListener;
import order.status.preview.PreviewCardView;
import ui.bindings2.OrderPreviewCardBinding;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int switching_field;
    /**
     * Typed Object because it holds either target; onClick casts it, and a wrong type throws
     * ClassCastException.
     */
    public final Object toDispatch;

    public DispatchingClickListener(int i, Object obj) {
        this.switching_field = i;
        this.toDispatch = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        Object obj = this.toDispatch;
        switch (i) {
            case 0:
                FlexibleKpiFragment flexibleKpiFragment = (FlexibleKpiFragment) obj;
                Intrinsics.checkNotNullParameter(flexibleKpiFragment, "this$0");
                flexibleKpiFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                PreviewCardView previewCardView = (PreviewCardView) obj;
                Intrinsics.checkNotNullParameter(previewCardView, "this$0");
                // Example: when selected is false, onComplete runs, selected becomes true and the
                // card shows previewcard_select_this_order; a second click sets it to false and
                // shows previewcard_change_order with no callback. callbacks must be set, or this
                // throws NullPointerException.
                if (!previewCardView.selected) {
                    OnCompleteListener onCompleteListener = previewCardView.callbacks;
                    Intrinsics.checkNotNull(onCompleteListener);
                    onCompleteListener.onComplete();
                }
                previewCardView.selected = !previewCardView.selected;
                OrderPreviewCardBinding orderPreviewCardBinding = previewCardView.binding;
                if (orderPreviewCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                orderPreviewCardBinding.changeOrSelectionText.setText(previewCardView.selected ? previewCardView.getContext().getString(R.string.previewcard_select_this_order) : previewCardView.getContext().getString(R.string.previewcard_change_order));
                return;
        }
    }
}
