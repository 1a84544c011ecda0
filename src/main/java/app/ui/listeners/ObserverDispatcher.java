/*
 * Reacts to observed values for one of four screens, chosen by the kind passed in, and casts both
 * the target and the emitted value to what that screen expects. Two kinds turn a Boolean into
 * showing or hiding a view, one feeds a rewards list or an error from a result state, and one
 * loads a Picasso request into an image view. Each emission reads the target's current fields, so
 * an emission that arrives before the view is bound throws.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.summary.bottomsheet.view.CreateOrderSummaryFilterBottomSheet;
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.PhotoSubTaskFragment;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ordersbinding.FragmentCreateOrderSummaryFilterBottomSheetBinding;

import app.state.EmptyState;
import app.state.ApiResultError;
import app.state.RoomStateResult;
import app.state.SuccessState;

import app.midalin.listeners.RewardsListAdapter;

import ui.bindings2.ActivityContactUsBinding;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts as 0 (View.VISIBLE) and becomes 8 (View.GONE) when a Boolean branch receives
        // false; for example, true leaves the view visible, while false hides it and frees its
        // layout space.
        int visibility = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "this$0");
                FragmentCreateOrderSummaryFilterBottomSheetBinding orderSummaryFilterBinding = ((CreateOrderSummaryFilterBottomSheet) target).binding;
                if (orderSummaryFilterBinding != null) {
                    View view = orderSummaryFilterBinding.clearAllFilters;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.clearAllFilters");
                    Boolean isVisible = (Boolean) obj;
                    // A null emission fails this check, so the observed Boolean must never be
                    // null.
                    Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                    if (!isVisible.booleanValue()) {
                        visibility = 8;
                    }
                    view.setVisibility(visibility);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                MidaLinRewardsFragment midaLinRewardsFragment = (MidaLinRewardsFragment) target;
                final RoomStateResult roomStateResult = (RoomStateResult) obj;
                Intrinsics.checkNotNullParameter(midaLinRewardsFragment, "this$0");
                // Success submits its result list to the adapter. ApiResultError and EmptyState
                // both show the error, and any other state type is ignored without touching the
                // screen.
                if (roomStateResult instanceof SuccessState) {
                    ((RewardsListAdapter) midaLinRewardsFragment.getAllOpenChallengesAdapter()).submitList((List) ((SuccessState) roomStateResult).getResult());
                    return;
                } else if ((roomStateResult instanceof ApiResultError) || (roomStateResult instanceof EmptyState)) {
                    midaLinRewardsFragment.showError();
                    return;
                } else {
                    return;
                }
            case 2:
                PhotoSubTaskFragment photoSubTaskFragment = (PhotoSubTaskFragment) target;
                RequestCreator photoRequest = (RequestCreator) obj;
                Intrinsics.checkNotNullParameter(photoSubTaskFragment, "this$0");
                ImageView imageView = photoSubTaskFragment.photoImageView;
                // A null image view throws instead of silently dropping the request.
                if (imageView != null) {
                    // Each new emission starts another load into the same image view.
                    photoRequest.into(imageView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageViewPhoto");
                    throw null;
                }
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                // Uses the same show-or-hide rule as kind 0, applied to the representatives
                // contacts button.
                Boolean isRepresentativeButton = (Boolean) obj;
                Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                ActivityContactUsBinding contactUsBinding = contactUsActivity.binding;
                if (contactUsBinding != null) {
                    View representativesButton = contactUsBinding.containerRepresentativesContactsButton;
                    Intrinsics.checkNotNullExpressionValue(representativesButton, "binding.containerRepresentativesContactsButton");
                    Intrinsics.checkNotNullExpressionValue(isRepresentativeButton, "isRepresentativeButton");
                    if (!isRepresentativeButton.booleanValue()) {
                        visibility = 8;
                    }
                    representativesButton.setVisibility(visibility);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
