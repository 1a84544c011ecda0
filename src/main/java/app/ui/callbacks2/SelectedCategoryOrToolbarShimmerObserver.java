/*
 * Reacts to observed values for two screens, picking its branch by the kind given at construction.
 * For kind 0, a chosen product category becomes a new item-list fragment, which is added to the
 * category fragment's container through its parent fragment manager unless a fragment with the
 * matching tag is already there. For any other kind, a Boolean turns a loading shimmer on or off
 * in the toolbar fragment's visit list. Turning it on hides the counter panel, search toolbar and
 * possibly the filter, and raises the toolbar's skip flag. Turning it off fades the content back,
 * picks the counter panel or the search toolbar from the sheet state, clears the flag and
 * reapplies that state.
 */
package app.ui.callbacks2;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cart.model.ProductCategoryModel;
import app.ui.binding2.VisitListBinding;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;
import com.priratra.ontap.visit.ToolbarFragment;
import com.priratra.ontap.visit.common.view.ListCounterPanel;
import com.facebook.shimmer.ShimmerFrameLayout;
import views.ViewUtils;
import databinding.OrderTakingBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind picks the fragment cast: 0 handles a chosen product category, and any other value
 * handles the toolbar's shimmer flag.
 */
public final class SelectedCategoryOrToolbarShimmerObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction. Only 0 selects the category branch, so 1, -1 or any other value all
     * take the toolbar branch.
     */
    public final int kind;
    /**
     * Must be a GalvaNixCategoryFragment when kind is 0 and a ToolbarFragment otherwise. A
     * mismatch throws ClassCastException on the first value, not at construction.
     */
    public final Fragment fragment;

    public SelectedCategoryOrToolbarShimmerObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                GalvaNixCategoryFragment galvaNixCategoryFragment = (GalvaNixCategoryFragment) fragment;
                ProductCategoryModel productCategoryModel = (ProductCategoryModel) obj;
                int categoryIndex = GalvaNixCategoryFragment.ZERO;
                // Throws NullPointerException if the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(galvaNixCategoryFragment, "this$0");
                // A null category gets the non-combo tag. TabsObserver looks up the same two tag
                // strings, so they must stay in step.
                String tag = Intrinsics.areEqual(productCategoryModel == null ? null : productCategoryModel.getId(), "COMBOS") ? "com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragmentCombo" : "com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment";
                // The lookup blocks repeat adds. A first "COMBOS" category adds a Combo-tagged
                // fragment. A second "COMBOS" finds it and does nothing. A later non-combo
                // category still adds one under the other tag.
                Fragment existingFragment = galvaNixCategoryFragment.getParentFragmentManager().findFragmentByTag(tag);
                // Both ids are read before the check so that a missing one skips the whole add
                // with no fragment created.
                String beesAccountId = galvaNixCategoryFragment.getBeesAccountId();
                String accountId = galvaNixCategoryFragment.getAccountId();
                // The item list is added only when the parent manager returns nothing for this tag
                // and both account ids are present. Otherwise the category is ignored.
                if (existingFragment == null && beesAccountId != null && accountId != null) {
                    GalvaNixItemListFragment galvaNixItemListFragment = new GalvaNixItemListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ACCOUNT_ID", accountId);
                    bundle.putString("KEY_BEES_ACCOUNT_ID", beesAccountId);
                    // A null category is still stored here, so the item list can be created
                    // without a category.
                    bundle.putParcelable("KEY_CATEGORY", productCategoryModel);
                    galvaNixItemListFragment.setArguments(bundle);
                    // The new fragment is kept on the category fragment before the transaction
                    // reads it back from that field.
                    galvaNixCategoryFragment.setItemListFragment(galvaNixItemListFragment);
                    FragmentManager parentFragmentManager = galvaNixCategoryFragment.getParentFragmentManager();
                    // A new transaction is opened on each add. Nothing is added to it before the
                    // binding check below.
                    androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                    OrderTakingBinding categoryBinding = galvaNixCategoryFragment.binding;
                    // A null category binding throws here, after the item list is stored on the
                    // fragment but before anything is added to the manager.
                    Intrinsics.checkNotNull(categoryBinding);
                    int id = categoryBinding.galvaNixContainerView.getId();
                    GalvaNixItemListFragment galvaNixItemListFragment2 = galvaNixCategoryFragment.getItemListFragment();
                    if (galvaNixItemListFragment2 != null) {
                        // add, not replace, is used, so fragments already in the container stay
                        // and the new one is registered under the tag checked above.
                        transaction.add(id, galvaNixItemListFragment2, tag);
                        // commit schedules the transaction rather than running it at once. The
                        // manager rejects it if the state was already saved.
                        transaction.commit();
                        return;
                    }
                    // Reached only when the getter returns null right after the setter stored a
                    // fragment. The call throws, so the following throw never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("galvaNixItemListFragment");
                    throw null;
                }
                return;
            default:
                ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
                Boolean isShimmerVisible = (Boolean) obj;
                int initialState = ToolbarFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(toolbarFragment, "this$0");
                // A null flag fails here, before any view is touched.
                Intrinsics.checkNotNullExpressionValue(isShimmerVisible, "showShimmer");
                if (isShimmerVisible.booleanValue()) {
                    // The flag stays true while the shimmer is up. It is cleared on the false path
                    // just before the saved toolbar state is applied.
                    toolbarFragment.setSkipToolbarStateUpdates(true);
                    // The filter shimmer replaces the filter layout only when the filter is
                    // enabled. Otherwise that shimmer is hidden.
                    if (toolbarFragment.getViewModel2().isRedFlagsFilterEnabled()) {
                        VisitListBinding visitListBinding = toolbarFragment.binding;
                        // Each binding access is checked again. A null binding throws
                        // NullPointerException at the first access, leaving earlier view changes
                        // in place.
                        Intrinsics.checkNotNull(visitListBinding);
                        View visitListFilterShimmer = visitListBinding.emptyView;
                        Intrinsics.checkNotNullExpressionValue(visitListFilterShimmer, "visitBinding.visitListFilterShimmer");
                        // The shimmer is made visible before its zero-length fade-in.
                        ViewUtils.show(visitListFilterShimmer);
                        VisitListBinding visitListBinding2 = toolbarFragment.binding;
                        Intrinsics.checkNotNull(visitListBinding2);
                        View visitListFilterShimmer2 = visitListBinding2.emptyView;
                        Intrinsics.checkNotNullExpressionValue(visitListFilterShimmer2, "visitBinding.visitListFilterShimmer");
                        // Zero-length fades make the loading state switch at once, while the
                        // return path below animates over 400 ms.
                        ViewUtils.fadeIn(visitListFilterShimmer2, 0L);
                        VisitListBinding visitListBinding3 = toolbarFragment.binding;
                        Intrinsics.checkNotNull(visitListBinding3);
                        ConstraintLayout visitListFilterLayout = visitListBinding3.listBinding.visitListFilterLayout;
                        Intrinsics.checkNotNullExpressionValue(visitListFilterLayout, "visitBinding.visitListFilter.visitListFilterLayout");
                        // The filter layout is faded out at once. It is faded back in on the false
                        // path, whether or not the filter is enabled.
                        ViewUtils.fadeOut(visitListFilterLayout, 0L);
                    } else {
                        VisitListBinding visitListBinding4 = toolbarFragment.binding;
                        Intrinsics.checkNotNull(visitListBinding4);
                        View visitListFilterShimmer3 = visitListBinding4.emptyView;
                        Intrinsics.checkNotNullExpressionValue(visitListFilterShimmer3, "visitBinding.visitListFilterShimmer");
                        // Only the filter shimmer is hidden in this branch. The filter layout
                        // itself is not touched here.
                        ViewUtils.hide(visitListFilterShimmer3);
                    }
                    VisitListBinding visitListBinding5 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding5);
                    // The shimmer animation starts before its container is shown. The false path
                    // stops it only after the fades begin.
                    visitListBinding5.shimmerView.startShimmer();
                    VisitListBinding visitListBinding6 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding6);
                    ShimmerFrameLayout shimmerView = visitListBinding6.shimmerView;
                    Intrinsics.checkNotNullExpressionValue(shimmerView, "visitBinding.listCounterPanelShimmer");
                    ViewUtils.show(shimmerView);
                    VisitListBinding visitListBinding7 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding7);
                    ShimmerFrameLayout shimmerView2 = visitListBinding7.shimmerView;
                    Intrinsics.checkNotNullExpressionValue(shimmerView2, "visitBinding.listCounterPanelShimmer");
                    ViewUtils.fadeIn(shimmerView2, 0L);
                    VisitListBinding visitListBinding8 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding8);
                    View visitCounterContainer = visitListBinding8.counterPanel;
                    Intrinsics.checkNotNullExpressionValue(visitCounterContainer, "visitBinding.visitCounterContainer");
                    // 4 is View.INVISIBLE, so the counter panel and search toolbar keep their
                    // layout space under the shimmer.
                    visitCounterContainer.setVisibility(4);
                    VisitListBinding visitListBinding9 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding9);
                    ListCounterPanel visitCounterContainer2 = visitListBinding9.counterPanel;
                    Intrinsics.checkNotNullExpressionValue(visitCounterContainer2, "visitBinding.visitCounterContainer");
                    // The zero-length fade-out follows setting INVISIBLE directly, so the panel is
                    // hidden at once rather than animated.
                    ViewUtils.fadeOut(visitCounterContainer2, 0L);
                    VisitListBinding visitListBinding10 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding10);
                    View root = visitListBinding10.footerBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "visitBinding.visitSearchToolbar.root");
                    // The search toolbar root is hidden at once. Its inner search bar is also
                    // faded out below, so both layers start hidden when the false path shows them
                    // again.
                    root.setVisibility(4);
                    VisitListBinding visitListBinding11 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding11);
                    ConstraintLayout searchBarContainer = visitListBinding11.footerBinding.searchToolbarLayout;
                    Intrinsics.checkNotNullExpressionValue(searchBarContainer, "visitBinding.visitSearchToolbar.searchBarContainer");
                    ViewUtils.fadeOut(searchBarContainer, 0L);
                    // Returning here keeps the restore steps and the toolbar-state reapplication
                    // from running while the shimmer is up.
                    return;
                }
                VisitListBinding visitListBinding12 = toolbarFragment.binding;
                Intrinsics.checkNotNull(visitListBinding12);
                ConstraintLayout visitListFilterLayout2 = visitListBinding12.listBinding.visitListFilterLayout;
                Intrinsics.checkNotNullExpressionValue(visitListFilterLayout2, "visitBinding.visitListFilter.visitListFilterLayout");
                // The restore always starts with the same three 400 ms fades. They run in parallel
                // with the panel changes below.
                ViewUtils.fadeIn(visitListFilterLayout2, 400L);
                VisitListBinding visitListBinding13 = toolbarFragment.binding;
                Intrinsics.checkNotNull(visitListBinding13);
                ShimmerFrameLayout shimmerView3 = visitListBinding13.shimmerView;
                Intrinsics.checkNotNullExpressionValue(shimmerView3, "visitBinding.listCounterPanelShimmer");
                ViewUtils.fadeOut(shimmerView3, 400L);
                VisitListBinding visitListBinding14 = toolbarFragment.binding;
                Intrinsics.checkNotNull(visitListBinding14);
                View visitListFilterShimmer4 = visitListBinding14.emptyView;
                Intrinsics.checkNotNullExpressionValue(visitListFilterShimmer4, "visitBinding.visitListFilterShimmer");
                ViewUtils.fadeOut(visitListFilterShimmer4, 400L);
                VisitListBinding visitListBinding15 = toolbarFragment.binding;
                Intrinsics.checkNotNull(visitListBinding15);
                // The shimmer stops here, after its 400 ms fade-out has been started rather than
                // finished.
                visitListBinding15.shimmerView.stopShimmer();
                // The toolbarState value is read once and used both to pick the panel and to
                // reapply the state at the end.
                Integer state = toolbarFragment.getViewModel2().getSheetState().getValue();
                // Null or any value other than 3 brings back the counter panel. Only 3 shows the
                // search toolbar instead.
                if (state == null || state.intValue() != 3) {
                    // For example, state 2 or null shows the counter panel and hides the search
                    // toolbar root. State 3 takes the else branch.
                    VisitListBinding visitListBinding16 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding16);
                    ListCounterPanel visitCounterContainer3 = visitListBinding16.counterPanel;
                    Intrinsics.checkNotNullExpressionValue(visitCounterContainer3, "visitBinding.visitCounterContainer");
                    ViewUtils.show(visitCounterContainer3);
                    VisitListBinding visitListBinding17 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding17);
                    ListCounterPanel visitCounterContainer4 = visitListBinding17.counterPanel;
                    Intrinsics.checkNotNullExpressionValue(visitCounterContainer4, "visitBinding.visitCounterContainer");
                    // The counter panel is shown first so that its 400 ms fade-in is visible.
                    ViewUtils.fadeIn(visitCounterContainer4, 400L);
                    VisitListBinding visitListBinding18 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding18);
                    View root2 = visitListBinding18.footerBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root2, "visitBinding.visitSearchToolbar.root");
                    root2.setVisibility(4);
                } else {
                    VisitListBinding visitListBinding19 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding19);
                    View visitCounterContainer5 = visitListBinding19.counterPanel;
                    Intrinsics.checkNotNullExpressionValue(visitCounterContainer5, "visitBinding.visitCounterContainer");
                    // The counter panel is hidden at once with no animation, while the search bar
                    // below fades in over 400 ms.
                    visitCounterContainer5.setVisibility(4);
                    VisitListBinding visitListBinding20 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding20);
                    ListCounterPanel visitCounterContainer6 = visitListBinding20.counterPanel;
                    Intrinsics.checkNotNullExpressionValue(visitCounterContainer6, "visitBinding.visitCounterContainer");
                    ViewUtils.fadeOut(visitCounterContainer6, 0L);
                    VisitListBinding visitListBinding21 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding21);
                    ConstraintLayout root3 = visitListBinding21.footerBinding.rootView;
                    Intrinsics.checkNotNullExpressionValue(root3, "visitBinding.visitSearchToolbar.root");
                    // The root is shown before its inner search bar fades in, since the shimmer
                    // path left both hidden.
                    ViewUtils.show(root3);
                    VisitListBinding visitListBinding22 = toolbarFragment.binding;
                    Intrinsics.checkNotNull(visitListBinding22);
                    ConstraintLayout searchBarContainer2 = visitListBinding22.footerBinding.searchToolbarLayout;
                    Intrinsics.checkNotNullExpressionValue(searchBarContainer2, "visitBinding.visitSearchToolbar.searchBarContainer");
                    ViewUtils.fadeIn(searchBarContainer2, 400L);
                }
                // The flag ends false even when false arrives without an earlier true, so a lone
                // false still runs the full restore.
                toolbarFragment.setSkipToolbarStateUpdates(false);
                // With no toolbarState value, 4 is applied.
                if (state == null) {
                    toolbarFragment.applyToolbarState(4);
                    return;
                } else {
                    // The saved value is passed unchanged. For example, sheet state 3 shows the
                    // search toolbar above and is then applied as 3.
                    toolbarFragment.applyToolbarState(state.intValue());
                    return;
                }
        }
    }
}
