/*
 * Handles clicks for three screens through one listener, with the action chosen by the kind fixed
 * at construction. Kind 0 takes QuateRixActivity back from its month page to the first page. It
 * launches a layout coroutine, swaps the two title views, moves the pager to page 0, hides and
 * disables the back button, then logs an analytics event. Kind 3 closes a WebViewActivity. Every
 * other kind, including 1 and 2, opens the customer support screen from a ContactUsActivity and
 * records the contact channel.
 */
package app.quaterix.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.helpers.CommonHelpersKt;

import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.dranero.android.crs.common.view.WebViewActivity;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;

import bindings.BdrPerformanceActivityBinding;
import app.di.CoroutineScopes;

import feature.FeatureIntentExtras;
import timber.log.Timber;
import views.ViewUtils;

/**
 * QuateRixActivity's back button (kind 0), a WebViewActivity's close (3), any other kind a
 * ContactUsActivity's new request. The merged listeners of screens no caller reaches are dropped.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Only 0 and 3 have their own case. All other values go to the ContactUsActivity branch.
     */
    public final int kind;
    /**
     * Cast to the activity type the kind expects on each click. A mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                QuateRixActivity quateRixActivity = (QuateRixActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quateRixActivity, "this$0");
                // Started on the activity's lifecycle scope before any view is changed.
                CoroutineScopes.launch(CommonHelpersKt.getLifecycleScope(quateRixActivity), new LastDayLayoutCoroutine(quateRixActivity));
                // The binding is re-read before each step. If it is null at any point, the branch
                // throws an uninitialized-property exception, and the later steps, including the
                // analytics call, do not run.
                BdrPerformanceActivityBinding quateRixBinding = quateRixActivity.binding;
                if (quateRixBinding != null) {
                    TextView textView = quateRixBinding.performanceTitleTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.performanceTitleTextView");
                    // Shows the main title and hides the month title with the same 400L argument.
                    // SwitchClickListener's page-0 branch does the reverse.
                    ViewUtils.show(textView, 400L);
                    BdrPerformanceActivityBinding quateRixBinding2 = quateRixActivity.binding;
                    if (quateRixBinding2 != null) {
                        TextView textView2 = quateRixBinding2.performanceTitleMonthTextView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.performanceTitleMonthTextView");
                        ViewUtils.hide(textView2, 400L);
                        BdrPerformanceActivityBinding quateRixBinding3 = quateRixActivity.binding;
                        if (quateRixBinding3 != null) {
                            // Page 0 with smooth scrolling. SwitchClickListener moves forward to
                            // page 1.
                            quateRixBinding3.performanceViewPager.setCurrentItem(0, true);
                            BdrPerformanceActivityBinding quateRixBinding4 = quateRixActivity.binding;
                            if (quateRixBinding4 != null) {
                                ImageButton imageButton = quateRixBinding4.backButton;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.backButton");
                                ViewUtils.hide(imageButton, 400L);
                                BdrPerformanceActivityBinding quateRixBinding5 = quateRixActivity.binding;
                                if (quateRixBinding5 != null) {
                                    // Hiding and also disabling the button stops it from firing
                                    // again until SwitchClickListener makes it clickable once
                                    // more.
                                    quateRixBinding5.backButton.setClickable(false);
                                    quateRixActivity.getViewModel().getQuateRixAnalyticsEvents().trackReturnToPreviousScreen();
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
            case 3:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Only finishes the activity; nothing is tracked on this path.
                webViewActivity.finish();
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactUsActivity, "this$0");
                // The extras, built from 1, an empty string and false, are written into the intent
                // by invoke before it starts.
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(1, "", false);
                try {
                    Intent intent = new Intent(contactUsActivity, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    // setFlags replaces any flags the extras may have set rather than adding to
                    // them.
                    intent.setFlags(268435456);
                    contactUsActivity.startActivity(intent);
                } catch (Exception exception) {
                    // An exception while building or starting the support screen is logged and
                    // does not propagate out of this click.
                    Timber.e(exception);
                }
                // trackContactChannel runs whether or not the support screen started.
                contactUsActivity.trackContactChannel("SUPPORT_TICKET");
                return;
        }
    }
}
