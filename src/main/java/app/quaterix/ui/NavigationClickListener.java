package app.quaterix.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.helpers.CommonHelpersKt;

import com.priratra.ontap.quaterix.ui.QuateRixActivity;

import bindings.BdrPerformanceActivityBinding;
import app.di.CoroutineScopes;

import views.ViewUtils;

/**
 * QuateRixActivity's back button (kind 0); the merged listeners of other screens are dropped, no
 * caller reaches them.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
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
                QuateRixActivity this$0 = (QuateRixActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This is the return to the day view and reverses kind 0 of SwitchClickListener.
                // The day title is shown, the month title hidden, page 0 is set, and the back
                // button is hidden and made non-clickable.
                CoroutineScopes.launch(CommonHelpersKt.getLifecycleScope(this$0), new LastDayLayoutCoroutine(this$0));
                BdrPerformanceActivityBinding quateRixBinding = this$0.binding;
                if (quateRixBinding != null) {
                    TextView textView = quateRixBinding.performanceTitleTextView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.performanceTitleTextView");
                    ViewUtils.show(textView, 400L);
                    BdrPerformanceActivityBinding quateRixBinding2 = this$0.binding;
                    if (quateRixBinding2 != null) {
                        TextView textView2 = quateRixBinding2.performanceTitleMonthTextView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.performanceTitleMonthTextView");
                        ViewUtils.hide(textView2, 400L);
                        BdrPerformanceActivityBinding quateRixBinding3 = this$0.binding;
                        if (quateRixBinding3 != null) {
                            quateRixBinding3.performanceViewPager.setCurrentItem(0, true);
                            BdrPerformanceActivityBinding quateRixBinding4 = this$0.binding;
                            if (quateRixBinding4 != null) {
                                ImageButton imageButton = quateRixBinding4.backButton;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.backButton");
                                ViewUtils.hide(imageButton, 400L);
                                BdrPerformanceActivityBinding quateRixBinding5 = this$0.binding;
                                if (quateRixBinding5 != null) {
                                    // This matches the setClickable(true) applied when moving to
                                    // the month page; keep the two in step.
                                    quateRixBinding5.backButton.setClickable(false);
                                    this$0.getViewModel().getQuateRixAnalyticsEvents().trackReturnToPreviousScreen();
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
    }
}
