/*
 * Single observer class shared by three screens, switched on the kind given at construction. Kind
 * 0 takes a delivery-window UI model and launches a coroutine on the checkout view model with both
 * account ids and an order body built from the cart. Kind 1 loads an emitted Picasso request into
 * the review photo. Any other kind restyles or hides the visit screen's finish-route button from
 * the emitted visit list. The fragment must be the class its kind expects, or the cast throws.
 */
package app.ui.callbacks2;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.checkout.request.CartBodyRequestModel;
import app.ui.binding3.BadgeRowBinding;
import app.ui.binding2.FooterBinding;
import app.visit3.VisitFilter;
import ui.model.DeliveryWindowsUiModel;
import app.visit5.VisitViewModel;
import finishroute.FinishRouteButtonState;
import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosReviewFragment;
import com.priratra.ontap.visit.VisitFragment;
import orders.taking.viewmodel.GetCheckoutStateWithItemsCoroutine;
import orders.taking.viewmodel.GalvaNixCheckoutViewModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Fragment fragment;

    /**
     * Parameter order is fragment then kind, the reverse of the click dispatchers.
     */
    public FragmentObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                GalvaNixCheckoutFragment galvaNixCheckoutFragment = (GalvaNixCheckoutFragment) fragment;
                DeliveryWindowsUiModel deliveryWindowsUi = (DeliveryWindowsUiModel) obj;
                Intrinsics.checkNotNullParameter(galvaNixCheckoutFragment, "this$0");
                GalvaNixCheckoutViewModel checkoutViewModel = galvaNixCheckoutFragment.getCheckoutViewModel();
                String beesAccountId = galvaNixCheckoutFragment.getBeesAccountId();
                String accountId = galvaNixCheckoutFragment.getAccountId();
                // The order body is built from the cart at emission time, so it reflects the cart
                // as it stands when the delivery window changes.
                CartBodyRequestModel cartBodyRequest = galvaNixCheckoutFragment.getCartViewModel().buildOrderDetails();
                checkoutViewModel.getClass();
                // Only the cart body is null-checked; the two account ids are passed on as they
                // are, possibly null.
                Intrinsics.checkNotNullParameter(cartBodyRequest, "cartBody");
                // The coroutine object carries the view model, both ids, the order body and the
                // emitted delivery-window model.
                app.di.CoroutineScopes.launch(app.di.CoroutineScopes.viewModelScope(checkoutViewModel), new GetCheckoutStateWithItemsCoroutine(checkoutViewModel, beesAccountId, accountId, cartBodyRequest, deliveryWindowsUi));
                return;
            case 1:
                MultiplePhotosReviewFragment multiplePhotosReviewFragment = (MultiplePhotosReviewFragment) fragment;
                com.squareup.picasso.RequestCreator picassoRequestCreator = (com.squareup.picasso.RequestCreator) obj;
                Intrinsics.checkNotNullParameter(multiplePhotosReviewFragment, "this$0");
                app.ui.binding3.FragmentReviewPhotoBinding badgeRowBinding = multiplePhotosReviewFragment.binding;
                if (badgeRowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Picasso request is loaded into the binding's review photo, so the binding
                // must be set before this observer fires.
                picassoRequestCreator.into(badgeRowBinding.imageViewReviewPhoto);
                return;
            default:
                VisitFragment visitFragment = (VisitFragment) fragment;
                List allVisits = (List) obj;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(allVisits, "allVisits");
                VisitViewModel viewModel3 = visitFragment.getViewModel3();
                // The finish-route button is left as it is while only red-flag visits are shown
                if (viewModel3.isRedFlagsFilterEnabled() && (!viewModel3.isRedFlagsFilterEnabled() || viewModel3.getVisitFilter().getValue() == VisitFilter.RED_FLAGS_VISITS_ONLY)) {
                    return;
                } else {
                    VisitViewModel viewModel32 = visitFragment.getViewModel3();
                    viewModel32.getClass();
                    // The state comes from the whole emitted list, and each state maps to a label,
                    // colour, icon and enabled flag.
                    FinishRouteButtonState buttonState = viewModel32.getGetFinishRouteButtonStatusUseCase().createCluster(allVisits);
                    switch (buttonState) {
                        case ENABLED:
                            // ENABLED is the only state passed true, so it is the only state that
                            // leaves the button clickable.
                            visitFragment.styleButton(R.string.visit_finish_route, R.color.color_neutral_08, R.drawable.ic_finish_route, true);
                            return;
                        case DISABLED:
                            visitFragment.styleButton(R.string.visit_finish_route, R.color.color_neutral_05, R.drawable.ic_finish_route_gray, false);
                            return;
                        case FINISHED:
                            // A finished route keeps the button visible but disabled, with the
                            // finished label and the green icon.
                            visitFragment.styleButton(R.string.finished_route, R.color.color_tertiary_03, R.drawable.ic_finish_route_green, false);
                            return;
                        case INVISIBLE:
                            FooterBinding footerBinding = visitFragment.binding;
                            // Throws if the footer binding is null when the list arrives.
                            Intrinsics.checkNotNull(footerBinding);
                            View finishRouteBtn = footerBinding.confirmButton;
                            Intrinsics.checkNotNullExpressionValue(finishRouteBtn, "visitBinding.finishRouteBtn");
                            // 8 is View.GONE, so the button takes no layout space.
                            finishRouteBtn.setVisibility(8);
                            return;
                        // Any other state leaves the button as it was.
                        default:
                            return;
                    }
                }
        }
    }
}
