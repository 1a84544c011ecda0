/*
 * One LiveData observer class is shared by two support fragments, and the type given at
 * construction selects the handling. Type 0 expects a RequestFragment and, whatever Boolean
 * arrives, replaces the loading shimmer and both action buttons with an error state layout. Any
 * other type expects a CustomerSupportSectionFragment and shows or hides its contact container
 * according to the emitted flag.
 */
package app.support3;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import emptystate.EmptyState;
import ui.bindings2.CustomerSupportSectionBinding;
import viewbinding.ShimmerScrollBinding;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.tickets.views.RequestFragment;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;

import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SupportVisibilityObserver implements Observer {

    public final int type;

    public final Fragment fragment;

    public SupportVisibilityObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Starts as 8, View.GONE, and is switched to 0, View.VISIBLE, only when the section branch
        // receives true.
        int visibility = 8;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                RequestFragment requestFragment = (RequestFragment) fragment;
                Boolean it = (Boolean) obj;
                int requestStable = RequestFragment.$stable;
                Intrinsics.checkNotNullParameter(requestFragment, "this$0");
                ShimmerScrollBinding shimmerScrollBinding = requestFragment.binding;
                // Throws when the request fragment's binding is null.
                Intrinsics.checkNotNull(shimmerScrollBinding);
                View ticketsShimmer = shimmerScrollBinding.shimmerContainer;
                Intrinsics.checkNotNullExpressionValue(ticketsShimmer, "ticketsShimmer");
                // The shimmer and both buttons are hidden before the error layout is shown, so
                // only the error state stays visible.
                ticketsShimmer.setVisibility(8);
                View buttonRequestViewHistory = shimmerScrollBinding.buttonErrorAction2;
                Intrinsics.checkNotNullExpressionValue(buttonRequestViewHistory, "buttonRequestViewHistory");
                buttonRequestViewHistory.setVisibility(8);
                View buttonOpenNewRequest = shimmerScrollBinding.buttonErrorAction;
                Intrinsics.checkNotNullExpressionValue(buttonOpenNewRequest, "buttonOpenNewRequest");
                buttonOpenNewRequest.setVisibility(8);
                // The error state uses a fixed drawable and the try-again-later message; it does
                // not depend on the emitted value.
                EmptyState emptyState = new EmptyState("", R.drawable.ic_bee_opzz_black_background, Integer.valueOf(R.string.try_again_later));
                StateLayout stateLayout = shimmerScrollBinding.errorStateView;
                stateLayout.setState(emptyState);
                ViewUtils.show(stateLayout);
                return;
            default:
                CustomerSupportSectionFragment sectionFragment = (CustomerSupportSectionFragment) fragment;
                Boolean visible = (Boolean) obj;
                int sectionStable = CustomerSupportSectionFragment.$stable;
                Intrinsics.checkNotNullParameter(sectionFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                boolean booleanValue = visible.booleanValue();
                CustomerSupportSectionBinding customerSupportSectionBinding = sectionFragment.customerSupportSectionBinding;
                // The section binding is late-initialized, so an emission before it is assigned
                // throws instead of being ignored.
                if (customerSupportSectionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customerSupportSectionBinding");
                    throw null;
                }
                View whatsAppContainer = customerSupportSectionBinding.whatsAppContainer;
                Intrinsics.checkNotNullExpressionValue(whatsAppContainer, "customerSupportSectionBi….sectionContainerWhatsApp");
                if (booleanValue) {
                    visibility = 0;
                }
                // True gives 0 and shows the container; false keeps 8 and removes the container
                // from layout.
                whatsAppContainer.setVisibility(visibility);
                return;
        }
    }
}
