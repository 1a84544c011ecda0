/*
 * Handles two click actions chosen by kind. For kind 0 it drives QuateRixActivity's performance
 * pager. On page 0 it moves to the month page, swaps the titles, shows and enables the back
 * button, and logs category names and percentages. On any other page it opens either the route
 * overview or the visit screen. Every other kind just finishes a ContactUsActivity. The
 * isContentLoading flag read here is set by SwitchObserver's kind-0 branch, so the navigation
 * choice depends on the last value that observer received.
 */
package app.quaterix.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.features3.FeatureKey;
import app.helpers.CommonHelpersKt;

import com.priratra.beesforce.R;
import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

import app.navigation2.PerformanceNavigation;

import bindings.BdrPerformanceActivityBinding;
import app.di.CoroutineScopes;

import views.ViewUtils;

import kotlin.collections.CollectionsKt;

/**
 * QuateRixActivity's performance button (kind 0); any other kind closes a ContactUsActivity (its
 * toolbar). The merged listeners of screens no caller reaches are dropped.
 */
public final class SwitchClickListener implements View.OnClickListener {

    /**
     * 0 selects the QuateRixActivity branch. All other values, not only 1, finish a
     * ContactUsActivity.
     */
    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the binding after its null check so the page test can read it. It is typed Object,
        // hence the cast there.
        Object checkedBinding = null;
        // Set to 1 only when both conditions below hold. While it stays 0, the visit screen path
        // runs.
        int openChallenges = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                QuateRixActivity quateRixActivity = (QuateRixActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quateRixActivity, "this$0");
                BdrPerformanceActivityBinding quateRixBinding = quateRixActivity.binding;
                if (quateRixBinding != null) {
                    checkedBinding = quateRixBinding;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On page 0 this click moves forward to page 1. Any other page, for example 1
                // after an earlier move, skips this block and goes to the navigation below.
                if (((BdrPerformanceActivityBinding) checkedBinding).performanceViewPager.getCurrentItem() == 0) {
                    // Launched on the lifecycle scope before any view changes, like the back
                    // button's coroutine.
                    CoroutineScopes.launch(CommonHelpersKt.getLifecycleScope(quateRixActivity), new CurrentMonthLayoutCoroutine(quateRixActivity));
                    BdrPerformanceActivityBinding quateRixBinding2 = quateRixActivity.binding;
                    if (quateRixBinding2 != null) {
                        TextView textView = quateRixBinding2.performanceTitleTextView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.performanceTitleTextView");
                        ViewUtils.hide(textView, 400L);
                        BdrPerformanceActivityBinding quateRixBinding3 = quateRixActivity.binding;
                        if (quateRixBinding3 != null) {
                            TextView textView2 = quateRixBinding3.performanceTitleMonthTextView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.performanceTitleMonthTextView");
                            ViewUtils.show(textView2, 400L);
                            BdrPerformanceActivityBinding quateRixBinding4 = quateRixActivity.binding;
                            if (quateRixBinding4 != null) {
                                // Page 1 with smooth scrolling. NavigationClickListener's kind 0
                                // returns to page 0.
                                quateRixBinding4.performanceViewPager.setCurrentItem(1, true);
                                BdrPerformanceActivityBinding quateRixBinding5 = quateRixActivity.binding;
                                if (quateRixBinding5 != null) {
                                    ImageButton imageButton = quateRixBinding5.backButton;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.backButton");
                                    ViewUtils.show(imageButton, 400L);
                                    BdrPerformanceActivityBinding quateRixBinding6 = quateRixActivity.binding;
                                    if (quateRixBinding6 != null) {
                                        // Re-enables the back button that NavigationClickListener
                                        // disables, so each listener leaves the button in the
                                        // state that matches the page it selects.
                                        quateRixBinding6.backButton.setClickable(true);
                                        QuateRixViewModel bdrViewModel = quateRixActivity.getViewModel();
                                        // Both lists are joined with ", " and no prefix or
                                        // postfix. For example, names A and B become "A, B". The
                                        // limit of -1 means no truncation, so "..." is never
                                        // appended.
                                        String names = CollectionsKt.joinToString(bdrViewModel.getCategoryNames(), ", ", "", "", -1, "...", null);
                                        String values = CollectionsKt.joinToString(bdrViewModel.getCategoryPercentages(), ", ", "", "", -1, "...", null);
                                        bdrViewModel.getQuateRixAnalyticsEvents().trackMonthToDatePerformanceViewed(names, values);
                                        return;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both must be true: isContentLoading as last set by SwitchObserver, and the
                // DAY_CHALLENGES feature flag. If either is false, the visit screen path runs
                // instead.
                if (quateRixActivity.isContentLoading && quateRixActivity.getFeatureFlags().isFeatureEnabled(FeatureKey.DAY_CHALLENGES)) {
                    openChallenges = 1;
                }
                if (openChallenges != 0) {
                    ((PerformanceNavigation) quateRixActivity.navigator.getValue()).openRouteOverview(quateRixActivity);
                    return;
                }
                // The visit list view is tracked before navigating. After that the fade animations
                // are set and this activity is finished.
                QuateRixViewModel viewModel = quateRixActivity.getViewModel();
                viewModel.getQuateRixAnalyticsEvents().trackVisitListViewed();
                ((PerformanceNavigation) quateRixActivity.navigator.getValue()).openVisitScreen(quateRixActivity);
                quateRixActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                quateRixActivity.finish();
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // Only finishes the activity; nothing is tracked on this path.
                contactUsActivity.finish();
                return;
        }
    }
}
