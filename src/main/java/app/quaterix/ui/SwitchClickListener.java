package app.quaterix.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.featureflags.FeatureFlags;
import app.features3.FeatureKey;
import app.helpers.CommonHelpersKt;
import app.routeoverview.navigation.SheetNavigator;

import com.priratra.beesforce.R;
import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;

import navigation.PerformanceNavigator;

import ui.charts.QuateRixBinding;

import views.ViewUtils;

import zh0.x_2;

/**
 * One listener type serves several screens. kind picks the branch and target must match it: 0 a
 * QuateRixActivity, 1 a callback, 2 a MidaLinRewardsFragment, any other value a
 * ContactUsActivity. A mismatched pair throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = null;
        int openChallenges = 0;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                QuateRixActivity this$0 = (QuateRixActivity) target;
                int i = QuateRixActivity.DEFAULT_POSITION;
                li0.h_2.g(this$0, "this$0");
                QuateRixBinding quateRixBinding = this$0.binding;
                // Each step re-reads binding and ends in throw null when it is null, so no view is
                // touched on a screen whose binding is unset.
                if (quateRixBinding != null) {
                    obj = quateRixBinding;
                } else {
                    li0.h_2.m("binding");
                    throw null;
                }
                // Page 0 is the day view, and a click there moves to the month view. On any other
                // page the click leaves the screen instead.
                if (((QuateRixBinding) obj).viewPager.getCurrentItem() == 0) {
                    kotlinx.coroutines.h_2.b(CommonHelpersKt.getLifecycleScope(this$0), null, null, new CurrentMonthLayoutCoroutine(this$0, null), 3);
                    QuateRixBinding quateRixBinding2 = this$0.binding;
                    if (quateRixBinding2 != null) {
                        TextView textView = quateRixBinding2.performanceTitleTextView;
                        li0.h_2.f(textView, "binding.performanceTitleTextView");
                        // These steps mirror kind 0 of NavigationClickListener. Change both
                        // together so the titles, page and back button stay paired; the same 400L
                        // is used for each hide and show.
                        ViewUtils.hide(textView, 400L);
                        QuateRixBinding quateRixBinding3 = this$0.binding;
                        if (quateRixBinding3 != null) {
                            TextView textView2 = quateRixBinding3.performanceTitleMonthTextView;
                            li0.h_2.f(textView2, "binding.performanceTitleMonthTextView");
                            ViewUtils.show(textView2, 400L);
                            QuateRixBinding quateRixBinding4 = this$0.binding;
                            if (quateRixBinding4 != null) {
                                quateRixBinding4.viewPager.c(1, true);
                                QuateRixBinding quateRixBinding5 = this$0.binding;
                                if (quateRixBinding5 != null) {
                                    ImageButton imageButton = quateRixBinding5.backImageButton;
                                    li0.h_2.f(imageButton, "binding.backImageButton");
                                    ViewUtils.show(imageButton, 400L);
                                    QuateRixBinding quateRixBinding6 = this$0.binding;
                                    if (quateRixBinding6 != null) {
                                        // The back button is clickable only while the month page
                                        // shows; the return path sets it non-clickable again.
                                        quateRixBinding6.backImageButton.setClickable(true);
                                        QuateRixViewModel bdrViewModel = this$0.getViewModel();
                                        // The analytics names and values come from the view
                                        // model's two lists and are sent with the month-switch
                                        // event.
                                        String names = x_2.V((Iterable) x_2.H(bdrViewModel.analyticsNames), null, null, null, null, 63);
                                        String values = x_2.V((Iterable) x_2.H(bdrViewModel.analyticsValues), null, null, null, null, 63);
                                        bdrViewModel.analyticsEvents.sendSwitchMonthsClick(names, values);
                                        return;
                                    }
                                    li0.h_2.m("binding");
                                    throw null;
                                }
                                li0.h_2.m("binding");
                                throw null;
                            }
                            li0.h_2.m("binding");
                            throw null;
                        }
                        li0.h_2.m("binding");
                        throw null;
                    }
                    li0.h_2.m("binding");
                    throw null;
                }
                // isContentLoading comes from the hasTasksToday value set in SwitchObserver. Day
                // challenges open only when that value was true and the DAY_CHALLENGES flag is on.
                if (this$0.isContentLoading && ((FeatureFlags) this$0.featureFlags.getValue()).isFeatureEnabled(FeatureKey.DAY_CHALLENGES)) {
                    openChallenges = 1;
                }
                if (openChallenges != 0) {
                    ((PerformanceNavigator) this$0.navigator.getValue()).openDayChallenges(this$0);
                    return;
                }
                // Otherwise the screen closes: the close event is sent, back navigation runs, the
                // fade animations are set, then the activity finishes.
                QuateRixViewModel viewModel = this$0.getViewModel();
                viewModel.analyticsEvents.sendCloseClick();
                ((PerformanceNavigator) this$0.navigator.getValue()).navigateBack(this$0);
                this$0.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                this$0.finish();
                return;
            case 1:
                ki0.a_2 deleteAllProducts = (ki0.a_2) target;
                li0.h_2.g(deleteAllProducts, "$deleteAllProducts");
                deleteAllProducts.invoke();
                return;
            case 2:
                MidaLinRewardsFragment this$02 = (MidaLinRewardsFragment) target;
                int i2 = MidaLinRewardsFragment.ZERO_VALUE;
                li0.h_2.g(this$02, "this$0");
                SheetNavigator sheetNavigator = (SheetNavigator) this$02.coreService.getValue();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                FragmentManager supportFragmentManager = this$02.requireActivity().getSupportFragmentManager();
                li0.h_2.f(supportFragmentManager, "requireActivity().supportFragmentManager");
                SheetNavigator.show(sheetNavigator, supportFragmentManager);
                return;
            default:
                ContactUsActivity this$03 = (ContactUsActivity) target;
                int i3 = ContactUsActivity.DEFAULT_VALUE;
                li0.h_2.g(this$03, "this$0");
                this$03.finish();
                return;
        }
    }
}
