/*
 * Handles a click by kind: 0 closes an order summary filter bottom sheet, and the other path
 * belongs to a multiple-photos task confirmation screen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.priratra.ontap.orders.summary.bottomsheet.view.CreateOrderSummaryFilterBottomSheet;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskConfirmationFragment;

import tasks.multiplephotos.MultiplePhotosTaskViewModel;

import kotlin.Unit;

public final class DismissOrConfirmClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DismissOrConfirmClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // No null check runs on the fragment: a null fragment fails with NullPointerException
            // on the call, and a fragment of the wrong type fails at the cast.
            case 0:
                ((CreateOrderSummaryFilterBottomSheet) this.fragment).dismiss();
                return;
            // Every kind other than 0 lands here and hands Unit to the view model's errorEvent.
            default:
                // The value is set again on every click, so repeated clicks each emit Unit.
                MultiplePhotosTaskConfirmationFragment multiplePhotosTaskConfirmationFragment = (MultiplePhotosTaskConfirmationFragment) this.fragment;
                ((MultiplePhotosTaskViewModel) multiplePhotosTaskConfirmationFragment.getViewModel()).getErrorEvent().setValue(Unit.INSTANCE);
                return;
        }
    }
}
