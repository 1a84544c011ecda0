/*
 * Routes a LiveData emission to one of three screens, chosen by kind, after casting the held
 * fragment and the value to the types that kind expects. For kind 0, a loading state reveals the
 * category shimmer. A loaded result gets two fixed categories appended, and the combined list
 * becomes the root category only when the cart's recent-category stack has no first entry. For
 * kind 1, an emitted list reaches the feed only while the feed class is not paused and its view
 * model holds posts. Any other kind turns a Boolean into the activated state of the submit button.
 */
package app.ui.callbacks2;

import android.os.Parcelable;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment;
import com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment;
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.cart.model.ProductCategoryModel;
import app.galvanix.state.LoadState;
import databinding.OrderTakingCategoryListFragmentBinding;
import ixlavik.IxlaVikViewModel;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose kind picks the fragment: 0 expects GalvaNixCategoryListFragment and a
 * LoadState, 1 GalriBexFeedFragment and a List, any other kind DynamicReviewScreenFragment and a
 * Boolean. Unlike the other observers, the constructor takes the owner first.
 */
public final class FragmentStateObserver implements Observer {
    /** Selects which owner type and handler this observer serves. */
    public final int kind;
    /**
     * The screen the handler acts on. Its runtime class must match kind, or the cast in onChanged
     * throws ClassCastException.
     */
    public final Fragment owner;

    /**
     * Nothing checks here that owner fits kind, so a mismatch shows up only on the first emission.
     */
    public FragmentStateObserver(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Fragment fragment = this.owner;
        // Every kind other than 0 and 1 falls to the default branch, so kind 2 and kind -1 both
        // treat owner as a DynamicReviewScreenFragment.
        switch (kind) {
            case 0:
                GalvaNixCategoryListFragment galvaNixCategoryListFragment = (GalvaNixCategoryListFragment) fragment;
                LoadState loadState = (LoadState) value;
                Intrinsics.checkNotNullParameter(galvaNixCategoryListFragment, "this$0");
                // A Loading state shows the shimmer and returns, so the Loaded handling below
                // never runs for the same emission.
                if (loadState instanceof LoadState.Loading) {
                    galvaNixCategoryListFragment.showShimmer();
                    // _binding is read again before each use and asserted non-null, so an emission
                    // that arrives after the binding is cleared fails here.
                    OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding = galvaNixCategoryListFragment._binding;
                    Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding);
                    // Starts the shimmer animation first, then makes the layout visible and fades
                    // it in with a zero duration.
                    galvaNixCategoryListFragmentBinding.otCategoryShimmer.startShimmer();
                    OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding2 = galvaNixCategoryListFragment._binding;
                    Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding2);
                    ShimmerFrameLayout shimmerFrameLayout = galvaNixCategoryListFragmentBinding2.otCategoryShimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.otCategoryShimmer");
                    ViewUtils.show(shimmerFrameLayout);
                    OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding3 = galvaNixCategoryListFragment._binding;
                    Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding3);
                    ShimmerFrameLayout shimmerFrameLayout2 = galvaNixCategoryListFragmentBinding3.otCategoryShimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout2, "binding.otCategoryShimmer");
                    ViewUtils.fadeIn(shimmerFrameLayout2, 0L);
                    return;
                }
                // States other than Loading and Loaded fall through to the final return with no
                // change to the UI.
                if (loadState instanceof LoadState.Loaded) {
                    // Builds two extra categories, PROMOTIONS and COMBOS, with localized labels, a
                    // null third argument and the same empty list as the fourth.
                    ProductCategoryModel[] productCategoryModelArr = new ProductCategoryModel[2];
                    String string = galvaNixCategoryListFragment.getString(R.string.order_taking_label_promotions);
                    java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_taking_label_promotions)");
                    productCategoryModelArr[0] = new ProductCategoryModel("PROMOTIONS", string, null, emptyList);
                    String string2 = galvaNixCategoryListFragment.getString(R.string.order_taking_label_combos);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.order_taking_label_combos)");
                    productCategoryModelArr[1] = new ProductCategoryModel("COMBOS", string2, null, emptyList);
                    Collection collection = (Collection) kotlin.collections.CollectionsKt.listOf(productCategoryModelArr);
                    // plus keeps the loaded categories first and appends the two extra ones, so a
                    // result of 5 categories gives a list of 7 that ends with PROMOTIONS, COMBOS.
                    List arrayList = kotlin.collections.CollectionsKt.plus((Iterable) ((LoadState.Loaded) loadState).getResult(), (Iterable) collection);
                    galvaNixCategoryListFragment.getCategoryViewModel();
                    // getValue can be null when nothing has been posted yet, which the null-safe
                    // check below treats like an empty stack.
                    ArrayDeque<ProductCategoryModel> categoryStack = galvaNixCategoryListFragment.getCartViewModel().getRecentCategories().getValue();
                    // The root category, with empty id and name, is pushed only when the cart's
                    // stack is null or empty. Otherwise the current
                    // navigation is kept and this loaded list is discarded.
                    if ((categoryStack != null ? (ProductCategoryModel) kotlin.collections.CollectionsKt.firstOrNull(categoryStack) : null) == null) {
                        // The root has an empty id and name and takes the combined list as its
                        // fourth argument, where the two extra entries hold the empty list.
                        galvaNixCategoryListFragment.pushCategory(new ProductCategoryModel("", "", null, arrayList));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                GalriBexFeedFragment galriBexFeedFragment = (GalriBexFeedFragment) fragment;
                List list = (List) value;
                Parcelable.Creator<GalriBexFeedFragment> creator = GalriBexFeedFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFeedFragment, "this$0");
                // isPaused is read from the class, not from this instance. While it is set, the
                // emission is dropped by the return below.
                if (!GalriBexFeedFragment.isPaused) {
                    IxlaVikViewModel ixlaVikViewModel = galriBexFeedFragment.viewModel;
                    // viewModel is a late-initialized property, so reaching this before it is
                    // assigned throws the uninitialized-property exception and not a
                    // NullPointerException.
                    if (ixlaVikViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The empty-state check reads the view model's postList, not the emitted
                    // list. A non-empty emission is not shown while postList is empty.
                    if (ixlaVikViewModel.postList.isEmpty()) {
                        galriBexFeedFragment.showEmptyState();
                        return;
                    } else {
                        Intrinsics.checkNotNullExpressionValue(list, "pocList");
                        // The emitted list is passed on as it is, after the non-null assertion on
                        // the line above.
                        galriBexFeedFragment.displayFeedList(list);
                        return;
                    }
                }
                return;
            default:
                DynamicReviewScreenFragment dynamicReviewScreenFragment = (DynamicReviewScreenFragment) fragment;
                // A null Boolean fails at the non-null check further down, before it is unboxed.
                Boolean status = (Boolean) value;
                Intrinsics.checkNotNullParameter(dynamicReviewScreenFragment, "this$0");
                // The submit button is looked up through the fragment's cached view each time a
                // value arrives.
                Button button = (Button) dynamicReviewScreenFragment.findCachedView(R.id.btSubmit);
                Intrinsics.checkNotNullExpressionValue(status, "status");
                // true sets activated and false clears it. This changes only the activated state,
                // not whether the button is enabled.
                button.setActivated(status.booleanValue());
                return;
        }
    }
}
