/*
 * Dispatches a click by the type fixed at construction. Type 0 passes the clicked view to a stored
 * Function1. Type 1 opens the help center URL for CustomerSupportSectionFragment, either in the
 * app's WebViewActivity when the view model reports it enabled or through SupportContactIntents
 * otherwise. Other types do nothing.
 */
package galribex.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.support.SupportUrlUtils;
import app.support4.MyRequestsLinkState;
import app.webview.WebViewIntentConfigurer;
import com.priratra.beesforce.R;
import com.dranero.android.crs.common.view.WebViewActivity;
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/** Click listener shared by several screens; {@code type} selects the action. */
public final class SupportClickListener implements View.OnClickListener {
    /**
     * 0 expects a Function1 target and 1 a CustomerSupportSectionFragment; a mismatched target
     * throws ClassCastException on click.
     */
    public final int type;
    public final Object target;

    public SupportClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
            case 1:
                CustomerSupportSectionFragment customerSupportSectionFragment = (CustomerSupportSectionFragment) obj;
                Intrinsics.checkNotNullParameter(customerSupportSectionFragment, "this$0");
                MyRequestsLinkState linkState = customerSupportSectionFragment.getViewModel().getAccountDataLazy().getValue();
                boolean openInWebView = customerSupportSectionFragment.getViewModel().isEnabled();
                // Open the help center inside the app or hand it to an external viewer
                if (customerSupportSectionFragment.getViewModel().isEnabled()) {
                    Context requireContext = customerSupportSectionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String helpCenterUrl = SupportUrlUtils.getHelpCenterUrl();
                    String string = customerSupportSectionFragment.getString(R.string.section_webview_title);
                    // The configurer carries the screen title and URL and writes them into the
                    // intent when invoked below.
                    WebViewIntentConfigurer configurer = new WebViewIntentConfigurer(string, helpCenterUrl);
                    // Any exception while building or starting the intent is logged through Timber
                    // and the click ends; it does not fall back to the external path.
                    try {
                        Intent intent = new Intent(requireContext, WebViewActivity.class);
                        configurer.invoke(intent);
                        // setFlags replaces every flag on the intent, including any the configurer
                        // set just before.
                        intent.setFlags(268435456);
                        requireContext.startActivity(intent);
                        return;
                    } catch (Exception e3) {
                        Timber.e(e3);
                        return;
                    }
                }
                Context requireContext2 = customerSupportSectionFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // The disabled path hands the same help center URL to SupportContactIntents with
                // the fragment's context.
                contactus.SupportContactIntents.INSTANCE.openUrl(requireContext2, SupportUrlUtils.getHelpCenterUrl());
                return;
            default:
                // No app screen passes another type: Instabug's own feature-request view, merged in here, keeps its click in the library.
                return;
        }
    }
}
