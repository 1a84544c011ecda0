package app.quaterix.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.helpers.CommonHelpersKt;

import com.priratra.ontap.quaterix.ui.QuateRixActivity;
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment;
import com.dranero.android.crs.common.view.WebViewActivity;
import com.dranero.android.crs.features.section.ui.ContactUsActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity;

import feature.FeatureIntentExtras;

import timber.log.Timber;

import ui.charts.QuateRixBinding;

import views.ViewUtils;

/**
 * kind picks the branch and target must match it: 0 a QuateRixActivity, 1 a callback, 2 a
 * MidaLinRewardsFragment, 3 a WebViewActivity, any other value a ContactUsActivity.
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
                int i = QuateRixActivity.DEFAULT_POSITION;
                li0.h_2.g(this$0, "this$0");
                // This is the return to the day view and reverses kind 0 of SwitchClickListener.
                // The day title is shown, the month title hidden, page 0 is set, and the back
                // button is hidden and made non-clickable.
                kotlinx.coroutines.h_2.b(CommonHelpersKt.getLifecycleScope(this$0), null, null, new LastDayLayoutCoroutine(this$0, null), 3);
                QuateRixBinding quateRixBinding = this$0.binding;
                if (quateRixBinding != null) {
                    TextView textView = quateRixBinding.performanceTitleTextView;
                    li0.h_2.f(textView, "binding.performanceTitleTextView");
                    ViewUtils.show(textView, 400L);
                    QuateRixBinding quateRixBinding2 = this$0.binding;
                    if (quateRixBinding2 != null) {
                        TextView textView2 = quateRixBinding2.performanceTitleMonthTextView;
                        li0.h_2.f(textView2, "binding.performanceTitleMonthTextView");
                        ViewUtils.hide(textView2, 400L);
                        QuateRixBinding quateRixBinding3 = this$0.binding;
                        if (quateRixBinding3 != null) {
                            quateRixBinding3.viewPager.c(0, true);
                            QuateRixBinding quateRixBinding4 = this$0.binding;
                            if (quateRixBinding4 != null) {
                                ImageButton imageButton = quateRixBinding4.backImageButton;
                                li0.h_2.f(imageButton, "binding.backImageButton");
                                ViewUtils.hide(imageButton, 400L);
                                QuateRixBinding quateRixBinding5 = this$0.binding;
                                if (quateRixBinding5 != null) {
                                    // This matches the setClickable(true) applied when moving to
                                    // the month page; keep the two in step.
                                    quateRixBinding5.backImageButton.setClickable(false);
                                    this$0.getViewModel().analyticsEvents.sendSwitchDaysClick();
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
            case 1:
                ki0.a_2 onClick = (ki0.a_2) target;
                li0.h_2.g(onClick, "$onClick");
                onClick.invoke();
                return;
            case 2:
                MidaLinRewardsFragment this$02 = (MidaLinRewardsFragment) target;
                int i2 = MidaLinRewardsFragment.ZERO_VALUE;
                li0.h_2.g(this$02, "this$0");
                this$02.getBinding().recyclerView.u(0);
                return;
            case 3:
                WebViewActivity this$03 = (WebViewActivity) target;
                int i3 = WebViewActivity.DEFAULT_VALUE;
                li0.h_2.g(this$03, "this$0");
                this$03.finish();
                return;
            default:
                ContactUsActivity this$04 = (ContactUsActivity) target;
                int i4 = ContactUsActivity.DEFAULT_VALUE;
                li0.h_2.g(this$04, "this$0");
                // The extras are applied to the intent before it is started.
                FeatureIntentExtras featureIntentExtras = new FeatureIntentExtras(1, "", false);
                try {
                    Intent intent = new Intent(this$04, CustomerSupportSectionActivity.class);
                    featureIntentExtras.invoke(intent);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags
                    // already on the intent, including any the extras set.
                    intent.setFlags(268435456);
                    this$04.startActivity(intent);
                } catch (Exception exception) {
                    Timber.a(exception);
                }
                // matchChannel runs whether or not the support screen started.
                this$04.matchChannel("SUPPORT_TICKET");
                return;
        }
    }
}
