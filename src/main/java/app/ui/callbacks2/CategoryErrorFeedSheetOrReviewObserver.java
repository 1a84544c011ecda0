/*
 * Routes LiveData updates to one of four fragments according to type, and each case casts the
 * observed value to the type that fragment's LiveData carries. Type 0 takes an ErrorType for the
 * category list: it stops the shimmer, may swap the list for an empty state, and builds a snackbar
 * whose text and retry action depend on the error. Type 1 redraws the feed from a list and, after
 * a load flagged by the view model, posts a success message and clears the flag. Type 2 expands
 * the visit sheet when true arrives. Any other type drives the review screen's loading view,
 * submit callback and tracking from a ResourceStatus.
 */
package app.ui.callbacks2;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment;
import com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.priratra.ontap.visit.VisitFragment;
import com.dranero.android.crs.BaseActivity;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;
import emptystate.EmptyState;
import errors.ErrorType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import databinding.OrderTakingCategoryListFragmentBinding;
import ixlavik.IxlaVikViewModel;
import maintenance.ResourceStatus;
import app.snackbar2.BfSnackbar;
import oblanex.TicketViewHelpers;
import views.ViewUtils;

import java.util.List;

/**
 * Observer shared by several fragments; {@code type} selects which fragment's update is handled.
 */
public final class CategoryErrorFeedSheetOrReviewObserver implements Observer {
    /**
     * Selects the branch in onChanged. It is final, so one instance always serves one kind of
     * fragment.
     */
    public final int type;
    /**
     * Held as the base Fragment type and cast again in each branch on every emission.
     */
    public final Fragment fragment;

    /**
     * The fragment must match the type: 0 takes an GalvaNixCategoryListFragment, 1 a
     * GalriBexFeedFragment, 2 a VisitFragment, and any other value a
     * DynamicReviewScreenFragment. A mismatch is not caught here; it fails with ClassCastException
     * on the first onChanged.
     */
    public CategoryErrorFeedSheetOrReviewObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any type outside 0 to 2 reaches the default branch, so there is no path that rejects an
        // unknown type.
        switch (this.type) {
            case 0:
                GalvaNixCategoryListFragment categoryListFragment = (GalvaNixCategoryListFragment) this.fragment;
                // A null value still passes this cast and the shimmer steps below; only the later
                // checkNotNullExpressionValue rejects it by throwing.
                ErrorType errorMessage = (ErrorType) obj;
                // Throws at once if the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(categoryListFragment, "this$0");
                // The shimmer is stopped and hidden for every error before any other step.
                OrderTakingCategoryListFragmentBinding shimmerBinding = categoryListFragment._binding;
                // _binding is null outside the fragment's view lifetime, so an emission arriving
                // then throws here instead of being skipped.
                Intrinsics.checkNotNull(shimmerBinding);
                shimmerBinding.otCategoryShimmer.stopShimmer();
                ViewUtils.hide(shimmerBinding.otCategoryShimmer);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                // Only NO_CONNECTION takes the empty-state path. GENERIC keeps the current list on
                // screen and only gets the snackbar.
                if (errorMessage == ErrorType.NO_CONNECTION) {
                    switch (errorMessage) {
                        case NO_CONNECTION:
                        case GENERIC:
                            String string = categoryListFragment.getString(R.string.error_unable_load_page);
                            Intrinsics.checkNotNullExpressionValue(string, "{\n                getStr…_load_page)\n            }");
                            // The empty state carries the page-load error text and an image
                            // resource, and its third argument is left null.
                            EmptyState emptyState = new EmptyState(string, R.drawable.opzz, null);
                            OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding = categoryListFragment._binding;
                            Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding);
                            galvaNixCategoryListFragmentBinding.stateCategoryList.setState(emptyState);
                            // Search is disabled through the shared cart view model while the
                            // error state is shown.
                            categoryListFragment.getCartViewModel().setSearchEnabled(false);
                            OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding2 = categoryListFragment._binding;
                            Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding2);
                            // 8 is View.GONE and 0 is View.VISIBLE, so the list gives up its space
                            // and the state view takes its place.
                            galvaNixCategoryListFragmentBinding2.recyclerViewOrderCategory.setVisibility(8);
                            OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding3 = categoryListFragment._binding;
                            Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding3);
                            galvaNixCategoryListFragmentBinding3.stateCategoryList.setVisibility(0);
                            OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding4 = categoryListFragment._binding;
                            Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding4);
                            // Raises the state view above any sibling that overlaps it in the
                            // layout.
                            galvaNixCategoryListFragmentBinding4.stateCategoryList.bringToFront();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // Reached for both errors, so the snackbar shows whether or not the empty state
                // was set.
                BfSnackbar.Companion companion = BfSnackbar.Companion;
                OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding5 = categoryListFragment._binding;
                Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding5);
                ConstraintLayout constraintLayout = galvaNixCategoryListFragmentBinding5.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                String snackbarMessage;
                // Each switch over errorMessage maps only the two known values. Any other
                // ErrorType throws NoWhenBranchMatchedException, so a new constant needs a branch
                // in every switch.
                switch (errorMessage) {
                    case NO_CONNECTION:
                        snackbarMessage = categoryListFragment.getString(R.string.order_taking_checkout_offline_error);
                        Intrinsics.checkNotNullExpressionValue(snackbarMessage, "{\n                getStr…line_error)\n            }");
                        break;
                    case GENERIC:
                        snackbarMessage = categoryListFragment.getString(R.string.error_generic_message);
                        Intrinsics.checkNotNullExpressionValue(snackbarMessage, "{\n                getStr…ic_message)\n            }");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The action label is always the try-again text, even for GENERIC, where the
                // action is switched off.
                String string2 = categoryListFragment.getString(R.string.error_try_again);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_try_again)");
                BfSnackbar.ContentParameter contentParameter = new BfSnackbar.ContentParameter(snackbarMessage, string2, null);
                BfSnackbar.Duration2 duration = BfSnackbar.Duration2.SHORT;
                BFSnackbarView.SnackbarIconType iconType = BFSnackbarView.SnackbarIconType.ALERT;
                // Only the offline error offers the retry action
                BFSnackbarView.SnackbarActionState actionState;
                switch (errorMessage) {
                    case NO_CONNECTION:
                        actionState = BFSnackbarView.SnackbarActionState.ACTION_ON;
                        break;
                    case GENERIC:
                        actionState = BFSnackbarView.SnackbarActionState.ACTION_OFF;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Duration SHORT and the alert icon are fixed; only the action state varies with
                // the error.
                BfSnackbar.SettingsParameter settingsParameter = new BfSnackbar.SettingsParameter(duration, iconType, actionState);
                BfSnackbar.FlagsParameter flagsParameter = new BfSnackbar.FlagsParameter(false, BfSnackbar.MarginSize.LONG, false);
                // The retry action loads the categories again, as onViewCreated does.
                kotlin.jvm.functions.Function0<kotlin.Unit> actionListener = () -> {
                    // Without an account id the retry does nothing but still returns Unit, so
                    // tapping the action has no visible effect.
                    String accountId = categoryListFragment.getAccountId();
                    if (accountId != null) {
                        String beesAccountId = categoryListFragment.getBeesAccountId();
                        // A missing second id is sent as an empty string, so only the first id
                        // must be present for the reload to run.
                        categoryListFragment.getCategoryViewModel().loadCategories(accountId, beesAccountId != null ? beesAccountId : "");
                    }
                    return kotlin.Unit.INSTANCE;
                };
                // The snackbar is anchored to the binding's root layout and gets the retry lambda
                // as its action.
                BfSnackbar bfSnackbar = companion.createWithAction(constraintLayout, contentParameter, settingsParameter, flagsParameter, actionListener);
                // The field is overwritten even when createWithAction returns null, so it always holds the
                // latest attempt. Show is called only on a non-null result.
                categoryListFragment.snackbar = bfSnackbar;
                if (bfSnackbar != null) {
                    bfSnackbar.show();
                }
                // Returning here keeps control from falling through into the feed branch.
                return;
            case 1:
                GalriBexFeedFragment feedFragment = (GalriBexFeedFragment) this.fragment;
                // Raw List cast: the element type is not checked here.
                List pocList = (List) obj;
                Parcelable.Creator<GalriBexFeedFragment> creator = GalriBexFeedFragment.CREATOR;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                IxlaVikViewModel ixlaVikViewModel = feedFragment.viewModel;
                // A viewModel that was never assigned throws UninitializedPropertyAccessException
                // instead of returning.
                if (ixlaVikViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Emptiness is decided by the view model's postList, not by the emitted pocList.
                if (ixlaVikViewModel.postList.isEmpty()) {
                    feedFragment.showEmptyState();
                } else {
                    Intrinsics.checkNotNullExpressionValue(pocList, "pocList");
                    // pocList is null-checked only on this path; when postList is empty, a null
                    // emission passes without error.
                    feedFragment.displayFeedList(pocList);
                }
                IxlaVikViewModel ixlaVikViewModel2 = feedFragment.viewModel;
                if (ixlaVikViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // feedLoaded acts as a one-shot flag. When it is set, the success text goes out
                // through the error-message LiveData.
                if (ixlaVikViewModel2.getFeedLoaded()) {
                    String string3 = feedFragment.getString(R.string.successful_mural_post);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.successful_mural_post)");
                    // setValue is the main-thread setter, which matches LiveData delivering
                    // observer callbacks on the main thread.
                    ixlaVikViewModel2.getErrorMessageData().setValue(string3);
                }
                IxlaVikViewModel ixlaVikViewModel3 = feedFragment.viewModel;
                if (ixlaVikViewModel3 != null) {
                    // Cleared on every emission whether or not it was set, so a later update
                    // without a new load shows no message.
                    ixlaVikViewModel3.setFeedLoaded(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                VisitFragment visitFragment = (VisitFragment) this.fragment;
                // A null Boolean fails the check below instead of being read as false.
                Boolean expand = (Boolean) obj;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(expand, "expand");
                // Only true changes the sheet; false leaves it in whatever state it already has.
                if (expand.booleanValue()) {
                    visitFragment.setSheetState(3);
                    return;
                }
                return;
            default:
                // Every type other than 0, 1 and 2 lands here, so an unexpected type is cast to
                // the review fragment.
                DynamicReviewScreenFragment reviewFragment = (DynamicReviewScreenFragment) this.fragment;
                ResourceStatus status = (ResourceStatus) obj;
                Intrinsics.checkNotNullParameter(reviewFragment, "this$0");
                // Here a null status is ignored, while the other branches throw on a null value.
                if (status == null) {
                    return;
                }
                // Any status besides LOADING, SUCCESS and ERROR goes to the default branch and
                // changes nothing.
                switch (status) {
                    case LOADING:
                        // The view is looked up by id, and a null result throws at the check
                        // below.
                        View loading_review_new_ticket = reviewFragment.findCachedView(R.id.loading_review_new_ticket);
                        Intrinsics.checkNotNullExpressionValue(loading_review_new_ticket, "loading_review_new_ticket");
                        // The loading view stays visible until a SUCCESS or ERROR emission sets it
                        // back to 8 (GONE).
                        loading_review_new_ticket.setVisibility(0);
                        return;
                    case SUCCESS:
                        View loading_review_new_ticket2 = reviewFragment.findCachedView(R.id.loading_review_new_ticket);
                        Intrinsics.checkNotNullExpressionValue(loading_review_new_ticket2, "loading_review_new_ticket");
                        loading_review_new_ticket2.setVisibility(8);
                        FragmentActivity requireActivity = reviewFragment.requireActivity();
                        // Only a BaseActivity host is told of the submission. With any other host
                        // the callback is skipped, but tracking still runs.
                        BaseActivity baseActivity = requireActivity instanceof BaseActivity ? (BaseActivity) requireActivity : null;
                        if (baseActivity != null) {
                            baseActivity.onTicketSubmitted();
                        }
                        // An empty string is tracked on success, while the error branch tracks the
                        // error text it shows.
                        reviewFragment.getSubmitViewModel().trackSubmissionEvent(reviewFragment.getReviewViewModel(), "");
                        return;
                    case ERROR:
                        View loading_review_new_ticket3 = reviewFragment.findCachedView(R.id.loading_review_new_ticket);
                        Intrinsics.checkNotNullExpressionValue(loading_review_new_ticket3, "loading_review_new_ticket");
                        loading_review_new_ticket3.setVisibility(8);
                        // getContext and getView can be null for a detached fragment; both are
                        // passed on unchecked.
                        Context context = reviewFragment.getContext();
                        View view = reviewFragment.getView();
                        String errorText = TicketViewHelpers.getLocalizedText(reviewFragment, R.string.dynamic_submit_error_message);
                        Context context2 = reviewFragment.getContext();
                        // The button label falls back to null when the fragment has no context.
                        TicketViewHelpers.showReviewError(false, context, view, errorText,
                                context2 != null ? context2.getString(R.string.dynamic_submit_error_button) : null);
                        // The text shown to the user is the same text that is tracked.
                        reviewFragment.getSubmitViewModel().trackSubmissionEvent(reviewFragment.getReviewViewModel(), errorText);
                        return;
                    default:
                        return;
                }
        }
    }
}
