/*
 * Turns an emission into UI for the order item list or the multiple-photos screen, depending on
 * kind. For kind 0, an ErrorType disables the list controller and hides loading. Only on page 0
 * does it show an empty state. It then builds a snackbar whose message and action state depend on
 * the error, stores it on the fragment and shows it. Any other kind treats the emission as a
 * signal and calls onBackPressed on the activity.
 */
package app.ui.callbacks2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;
import com.priratra.ontap.tasks.taskphoto.multiple_photos.view.MultiplePhotosTaskActivity;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;

import emptystate.EmptyState;
import errors.ErrorType;
import databinding.OrderTakingItemListBinding;
import app.snackbar2.BfSnackbar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose kind picks the owner: 0 expects an GalvaNixItemListFragment owner and an
 * ErrorType value, any other kind expects a MultiplePhotosTaskActivity owner. A mismatched owner
 * or value type fails at the cast with ClassCastException.
 */
public final class OrderItemErrorObserver implements Observer {
    /** Selects which owner type and handler this observer serves. */
    public final int kind;
    /**
     * Typed Object because the two kinds use unrelated owner classes, and each branch casts it.
     */
    public final Object owner;

    public OrderItemErrorObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                GalvaNixItemListFragment galvaNixItemListFragment = (GalvaNixItemListFragment) owner;
                ErrorType errorType = (ErrorType) value;
                Intrinsics.checkNotNullParameter(galvaNixItemListFragment, "this$0");
                // The controller is disabled first and stays disabled after an error.
                // OrderItemListObserver turns it back on only after a load with items.
                galvaNixItemListFragment.getController().setEnabled(false);
                galvaNixItemListFragment.hideLoading();
                Intrinsics.checkNotNullExpressionValue(errorType, "errorMessage");
                // Only when currentPage is 0 does the error replace the content with the state
                // layout. On later pages the list stays, and only the snackbar appears.
                if (galvaNixItemListFragment.currentPage == 0) {
                    // Both handled error types get the same unable-to-load text and drawable. Any
                    // other ErrorType constant throws NoWhenBranchMatchedException.
                    switch (errorType) {
                        case NO_CONNECTION:
                        case GENERIC:
                            String string = galvaNixItemListFragment.getString(R.string.error_unable_load_page);
                            Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr\u2026_load_page)\n            }");
                            galvaNixItemListFragment.showStateLayout(new EmptyState(string, R.drawable.opzz, null));
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                OrderTakingItemListBinding galvaNixItemListFragmentBinding = galvaNixItemListFragment.binding;
                Intrinsics.checkNotNull(galvaNixItemListFragmentBinding);
                String string2;
                // NO_CONNECTION gets the offline message and GENERIC the generic one. Other
                // constants throw, as above.
                switch (errorType) {
                    case NO_CONNECTION:
                        string2 = galvaNixItemListFragment.getString(R.string.order_taking_offline_error);
                        Intrinsics.checkNotNullExpressionValue(string2, "{\n                getStr\u2026line_error)\n            }");
                        break;
                    case GENERIC:
                        string2 = galvaNixItemListFragment.getString(R.string.error_generic_message);
                        Intrinsics.checkNotNullExpressionValue(string2, "{\n                getStr\u2026ic_message)\n            }");
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // The try-again label is the same for both error types.
                String string3 = galvaNixItemListFragment.getString(R.string.error_try_again);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_try_again)");
                BfSnackbar.ContentParameter contentParameter = new BfSnackbar.ContentParameter(string2, string3, null);
                BfSnackbar.Duration2 duration = BfSnackbar.Duration2.SHORT;
                BFSnackbarView.SnackbarIconType snackbarIconType = BFSnackbarView.SnackbarIconType.ALERT;
                BFSnackbarView.SnackbarActionState snackbarActionState;
                // Only NO_CONNECTION turns the snackbar action on. A GENERIC error still shows the
                // try-again label, with the action off.
                switch (errorType) {
                    case NO_CONNECTION:
                        snackbarActionState = BFSnackbarView.SnackbarActionState.ACTION_ON;
                        break;
                    case GENERIC:
                        snackbarActionState = BFSnackbarView.SnackbarActionState.ACTION_OFF;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                BfSnackbar.SettingsParameter settingsParameter = new BfSnackbar.SettingsParameter(duration, snackbarIconType, snackbarActionState);
                // These flag values are fixed and do not depend on the error type.
                BfSnackbar.FlagsParameter flagsParameter = new BfSnackbar.FlagsParameter(false, BfSnackbar.MarginSize.LONG, false);
                ConstraintLayout constraintLayout = galvaNixItemListFragmentBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
                // The lambda wraps the fragment so that the snackbar action can reach it.
                ItemListSelectionLambda itemListSelectionLambda = new ItemListSelectionLambda(galvaNixItemListFragment);
                BfSnackbar bfSnackbar = companion.createWithAction(constraintLayout, contentParameter, settingsParameter, flagsParameter, itemListSelectionLambda);
                // The stored reference lets OrderItemListObserver dismiss this snackbar once a
                // page with items loads.
                galvaNixItemListFragment.snackbar = bfSnackbar;
                if (bfSnackbar != null) {
                    bfSnackbar.show();
                }
                return;
            default:
                MultiplePhotosTaskActivity multiplePhotosTaskActivity = (MultiplePhotosTaskActivity) owner;
                // The Unit value carries no data. The cast still throws ClassCastException for any
                // other value type.
                kotlin.Unit unit = (kotlin.Unit) value;
                Intrinsics.checkNotNullParameter(multiplePhotosTaskActivity, "this$0");
                // Each emission triggers one back press on the activity.
                multiplePhotosTaskActivity.onBackPressed();
                return;
        }
    }
}
